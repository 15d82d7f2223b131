/*
 * Event that pairs an account article with an action code saying which action was requested on it:
 * the actions dialog, edit, move or remove.
 */
package ru.lantevel.android.lantevel.Event;

import ru.lantevel.android.lantevel.Model.Item.ItemArticleAccount;

public class EventAccount {

  public static final int DIALOG_ACTIONS = 0;
  public static final int EDIT_ARTICLE = 1;
  public static final int MOVE_ARTICLE = 2;
  public static final int REMOVE_ARTICLE = 3;

  private int target;
  private ItemArticleAccount article;

  public EventAccount(int target, ItemArticleAccount article) {
    this.target = target;
    this.article = article;
  }

  public int getTarget() {
    return this.target;
  }

  public ItemArticleAccount getArticle() {
    return this.article;
  }
}
