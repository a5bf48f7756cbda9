// Stand-in for the htmlb button: posts the form with its onClick event.
package com.sapportals.htmlb;

public class Button extends Component {
	private String text = "";
	private String onClick = "";

	public Button(String name) {
		this.name = name;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}

	public void render(StringBuilder out) {
		out.append("<button type=\"submit\" name=\"event\" value=\"").append(escape(onClick)).append("\">").append(escape(text)).append("</button>");
	}
}
