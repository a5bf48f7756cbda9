// Stand-in for the htmlb text view: text, or HTML when not encoded.
package com.sapportals.htmlb;

import com.sapportals.htmlb.enum_.TextViewDesign;

public class TextView extends Component {
	private String text = "";
	private boolean encode = true;
	private TextViewDesign design;

	public TextView() {
	}

	public TextView(String name) {
		this.name = name;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setEncode(boolean encode) {
		this.encode = encode;
	}

	public void setDesign(TextViewDesign design) {
		this.design = design;
	}

	public void render(StringBuilder out) {
		String tag = design == TextViewDesign.LABEL ? "label" : "span";
		out.append('<').append(tag).append('>').append(encode ? escape(text) : text).append("</").append(tag).append('>');
	}
}
