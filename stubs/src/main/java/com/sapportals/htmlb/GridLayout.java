// Stand-in for the htmlb grid layout: a table of rows and columns.
package com.sapportals.htmlb;

import java.util.*;

public class GridLayout extends Component {
	private final Map<Integer, Map<Integer, Component>> rows = new TreeMap<>();
	private final Map<Component, Integer> spans = new HashMap<>();
	private int cellPadding;

	public void setCellPadding(int cellPadding) {
		this.cellPadding = cellPadding;
	}

	public void addComponent(int row, int col, Component c) {
		addColSpanComponent(row, col, c, 1);
	}

	public void addColSpanComponent(int row, int col, Component c, int span) {
		rows.computeIfAbsent(row, r -> new TreeMap<>()).put(col, c);
		spans.put(c, span);
		components.add(c);
	}

	public void render(StringBuilder out) {
		out.append("<table cellpadding=\"").append(cellPadding).append("\">");
		for (Map<Integer, Component> row : rows.values()) {
			out.append("<tr>");
			for (Component c : row.values()) {
				out.append("<td colspan=\"").append(spans.get(c)).append("\">");
				c.render(out);
				out.append("</td>");
			}
			out.append("</tr>");
		}
		out.append("</table>");
	}
}
