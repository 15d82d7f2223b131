/*
 * Event that pairs a message action code, either a new message received or a changed new-message
 * count, with its string payload.
 */
package ru.lantevel.android.lantevel.Event;

public class EventMessage {

  public static final int RECEIVE_NEW_MESSAGE = 1;
  public static final int CHANGE_NEW_MESSAGES_COUNT = 2;

  private int target;
  private String data;

  public EventMessage(int target, String data) {
    this.target = target;
    this.data = data;
  }

  public int getTarget() {
    return this.target;
  }

  public String getData() {
    return this.data;
  }
}
