// Stand-in for the htmlb input field.
package com.sapportals.htmlb;

public class InputField extends Component {
	private Object value = "";

	public InputField(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public void render(StringBuilder out) {
		out.append("<input type=\"text\" name=\"").append(escape(name)).append("\" value=\"").append(escape(value)).append("\">");
	}
}
