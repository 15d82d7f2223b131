/*
 * Event describing a social action. The target code selects like, bookmark, subscribe or block,
 * targetID names the article or user it applies to, and value carries the boolean for that action.
 */
package ru.lantevel.android.lantevel.Event;

public class EventSocial {
  public static final int ARTICLE_LIKE = 1;
  public static final int ARTICLE_BOOKMARK = 2;
  public static final int USER_SUBSCRIBE = 3;
  public static final int USER_BLOCK = 4;

  private int target;
  private String targetID;
  private boolean value;

  public EventSocial(int target, String targetID, boolean value) {
    this.target = target;
    this.targetID = targetID;
    this.value = value;
  }

  public int getTarget() {
    return this.target;
  }

  public String getTargetID() {
    return this.targetID;
  }

  public boolean getValue() {
    return this.value;
  }
}
