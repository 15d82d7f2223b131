/*
 * Event carrying an article. isAdd treats an ID that parses to zero, such as "0", as a new
 * article, and throws NumberFormatException for a non-numeric ID.
 */
package ru.lantevel.android.lantevel.Event;

import ru.lantevel.android.lantevel.Model.Item.ItemArticleAccount;

public class EventArticle {
  private String articleID;
  private ItemArticleAccount article;

  public EventArticle(String articleID, ItemArticleAccount article) {
    this.articleID = articleID;
    this.article = article;
  }

  public boolean isAdd() {
    return Integer.parseInt(this.articleID) == 0;
  }

  public ItemArticleAccount getArticle() {
    return this.article;
  }
}
