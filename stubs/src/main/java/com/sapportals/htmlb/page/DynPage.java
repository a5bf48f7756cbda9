// Stand-in for the htmlb DynPage: its life cycle per request, rendered as HTML.
package com.sapportals.htmlb.page;

import com.sapportals.htmlb.*;
import com.sapportals.htmlb.event.Event;
import java.util.Map;

public abstract class DynPage {
	private Form form;

	public abstract void doInitialization() throws PageException;

	public abstract void doProcessAfterInput() throws PageException;

	public abstract void doProcessBeforeOutput() throws PageException;

	public Form getForm() {
		return form;
	}

	public Component getComponentByName(String name) {
		return form.find(name);
	}

	public String process(Map<String, String> params) throws PageException {
		if (form == null) {
			doInitialization();
		} else if (!params.isEmpty()) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				Component input = form.find(param.getKey());
				if (input instanceof InputField) {
					((InputField) input).setValue(param.getValue());
				}
			}
			doProcessAfterInput();
			String event = params.get("event");
			if (event != null && !event.isEmpty()) {
				try {
					getClass().getMethod("on" + Character.toUpperCase(event.charAt(0)) + event.substring(1), Event.class).invoke(this, new Event());
				} catch (ReflectiveOperationException e) {
					throw new PageException(e);
				}
			}
		}
		form = new Form();
		doProcessBeforeOutput();
		StringBuilder out = new StringBuilder();
		form.render(out);
		return out.toString();
	}
}
