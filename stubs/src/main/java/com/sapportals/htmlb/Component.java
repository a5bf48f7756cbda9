// Stand-in for the htmlb page framework's control: renders itself as plain HTML.
package com.sapportals.htmlb;

import java.util.*;

public abstract class Component {
	protected String name;
	protected final List<Component> components = new ArrayList<>();

	public abstract void render(StringBuilder out);

	public Component find(String name) {
		if (name.equals(this.name)) {
			return this;
		}
		for (Component c : components) {
			Component found = c.find(name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	protected void renderComponents(StringBuilder out) {
		for (Component c : components) {
			c.render(out);
		}
	}

	protected static String escape(Object text) {
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
