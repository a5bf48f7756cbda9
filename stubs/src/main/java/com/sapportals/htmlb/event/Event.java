// Stand-in for the htmlb event handed to a page's handler.
package com.sapportals.htmlb.event;

public class Event {
}
