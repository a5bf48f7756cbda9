// Stand-in for the htmlb text view designs.
package com.sapportals.htmlb.enum_;

public enum TextViewDesign {
	LABEL
}
