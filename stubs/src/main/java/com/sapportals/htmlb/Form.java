// Stand-in for the htmlb form: an HTML form that posts back its inputs.
package com.sapportals.htmlb;

public class Form extends Component {
	public void addComponent(Component c) {
		components.add(c);
	}

	public void render(StringBuilder out) {
		out.append("<form method=\"post\">");
		renderComponents(out);
		out.append("</form>");
	}
}
