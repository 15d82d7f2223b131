/*
 * Marker event with no data, posted to signal a back press.
 */
package ru.lantevel.android.lantevel.Event;

public class EventBackPressed {
  public EventBackPressed() {

  }
}
