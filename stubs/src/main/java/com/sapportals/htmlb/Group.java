// Stand-in for the htmlb group: a titled box around its controls.
package com.sapportals.htmlb;

public class Group extends Component {
	private String title;

	public void setTitle(String title) {
		this.title = title;
	}

	public void addComponent(Component c) {
		components.add(c);
	}

	public void render(StringBuilder out) {
		out.append("<fieldset>");
		if (title != null) {
			out.append("<legend>").append(escape(title)).append("</legend>");
		}
		renderComponents(out);
		out.append("</fieldset>");
	}
}
