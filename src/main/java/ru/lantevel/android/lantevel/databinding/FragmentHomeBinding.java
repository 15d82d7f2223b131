/*
 * Turns the fragment_home layout into a holder of typed references to its required views. inflate
 * builds the tree from the layout and forwards its top view to bind. bind runs one findViewById
 * per required view, in field order, and aborts with an exception naming the first id it cannot
 * find. Only when every lookup succeeds does the private constructor run, storing the root and
 * each view in final fields. Callers then use getRoot as the content view and the public fields
 * for wiring up lists, buttons and labels.
 */
package ru.lantevel.android.lantevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;

import im.ene.toro.widget.Container;

import ru.lantevel.android.lantevel.R;

/**
 * Exposes 27 public view fields plus the private rootView. Unlike the feed and headline bindings,
 * no field aliases the root, so the RelativeLayout is reachable only through getRoot.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleSeparator;

  @NonNull
  public final RecyclerView articlesText;

  @NonNull
  public final Container articlesVideo;

  @NonNull
  public final RecyclerView authors;

  @NonNull
  public final ImageView btnAbout;

  @NonNull
  public final TextView btnAddArticle;

  @NonNull
  public final TextView btnAddAuthor;

  @NonNull
  public final ImageView btnDialogues;

  @NonNull
  public final TextView btnLoadMore;

  @NonNull
  public final LinearLayout btnTheme;

  @NonNull
  public final LinearLayout categories;

  @NonNull
  public final RecyclerView classics;

  @NonNull
  public final LinearLayout competition;

  @NonNull
  public final TextView competitionLabel;

  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final TextView headlineTitle;

  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final TextView labelTheme;

  @NonNull
  public final TextView messagesCount;

  @NonNull
  public final LinearLayout preloader;

  @NonNull
  public final LinearLayout project;

  @NonNull
  public final TextView projectAbout;

  @NonNull
  public final RecyclerView projectPreviews;

  @NonNull
  public final TextView projectTitle;

  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final TextView shadow;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * The parameter order must match the argument order of the call at the end of bind. Many
   * parameters share a type (several TextView, LinearLayout and RecyclerView). Swapping two of
   * them would still compile, but the binding would then hold the wrong view in a field, with no
   * error.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView articleSeparator,
      @NonNull RecyclerView articlesText, @NonNull Container articlesVideo,
      @NonNull RecyclerView authors, @NonNull ImageView btnAbout, @NonNull TextView btnAddArticle,
      @NonNull TextView btnAddAuthor, @NonNull ImageView btnDialogues,
      @NonNull TextView btnLoadMore, @NonNull LinearLayout btnTheme,
      @NonNull LinearLayout categories, @NonNull RecyclerView classics,
      @NonNull LinearLayout competition, @NonNull TextView competitionLabel,
      @NonNull LinearLayout headline, @NonNull TextView headlineTitle,
      @NonNull ImageView imgTheme, @NonNull TextView labelTheme,
      @NonNull TextView messagesCount, @NonNull LinearLayout preloader,
      @NonNull LinearLayout project, @NonNull TextView projectAbout,
      @NonNull RecyclerView projectPreviews, @NonNull TextView projectTitle,
      @NonNull PullRefreshLayout refresh, @NonNull TextView shadow,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.articleSeparator = articleSeparator;
    this.articlesText = articlesText;
    this.articlesVideo = articlesVideo;
    this.authors = authors;
    this.btnAbout = btnAbout;
    this.btnAddArticle = btnAddArticle;
    this.btnAddAuthor = btnAddAuthor;
    this.btnDialogues = btnDialogues;
    this.btnLoadMore = btnLoadMore;
    this.btnTheme = btnTheme;
    this.categories = categories;
    this.classics = classics;
    this.competition = competition;
    this.competitionLabel = competitionLabel;
    this.headline = headline;
    this.headlineTitle = headlineTitle;
    this.imgTheme = imgTheme;
    this.labelTheme = labelTheme;
    this.messagesCount = messagesCount;
    this.preloader = preloader;
    this.project = project;
    this.projectAbout = projectAbout;
    this.projectPreviews = projectPreviews;
    this.projectTitle = projectTitle;
    this.refresh = refresh;
    this.shadow = shadow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top view with its concrete RelativeLayout type, narrowing the View declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The returned root is not in any
    // hierarchy and has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given, so the parent only contributes
    // layout parameters. Attachment, if asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into id. Breaking out of the labeled block thus carries the
    // id of the view that was not found down to the message-building code after the block.
    missingId: {
      // Lookups run in field-declaration order, so only the earliest absent view is reported. For
      // example, if both shadow and toolbar are missing, the message names shadow, and toolbar is
      // never searched for.
      id = R.id.articleSeparator;
      TextView articleSeparator = rootView.findViewById(id);
      if (articleSeparator == null) {
        break missingId;
      }

      id = R.id.articlesText;
      RecyclerView articlesText = rootView.findViewById(id);
      if (articlesText == null) {
        break missingId;
      }

      id = R.id.articlesVideo;
      Container articlesVideo = rootView.findViewById(id);
      // findViewById is generic, so its result is cast to the declared type at assignment. A view
      // with this id but of another class throws ClassCastException here instead of the
      // missing-view error.
      if (articlesVideo == null) {
        break missingId;
      }

      id = R.id.authors;
      RecyclerView authors = rootView.findViewById(id);
      if (authors == null) {
        break missingId;
      }

      id = R.id.btnAbout;
      ImageView btnAbout = rootView.findViewById(id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnAddArticle;
      TextView btnAddArticle = rootView.findViewById(id);
      if (btnAddArticle == null) {
        break missingId;
      }

      id = R.id.btnAddAuthor;
      TextView btnAddAuthor = rootView.findViewById(id);
      if (btnAddAuthor == null) {
        break missingId;
      }

      id = R.id.btnDialogues;
      ImageView btnDialogues = rootView.findViewById(id);
      if (btnDialogues == null) {
        break missingId;
      }

      id = R.id.btnLoadMore;
      TextView btnLoadMore = rootView.findViewById(id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.btnTheme;
      LinearLayout btnTheme = rootView.findViewById(id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.categories;
      LinearLayout categories = rootView.findViewById(id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.classics;
      RecyclerView classics = rootView.findViewById(id);
      if (classics == null) {
        break missingId;
      }

      id = R.id.competition;
      LinearLayout competition = rootView.findViewById(id);
      if (competition == null) {
        break missingId;
      }

      id = R.id.competitionLabel;
      TextView competitionLabel = rootView.findViewById(id);
      if (competitionLabel == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.headlineTitle;
      TextView headlineTitle = rootView.findViewById(id);
      if (headlineTitle == null) {
        break missingId;
      }

      id = R.id.imgTheme;
      ImageView imgTheme = rootView.findViewById(id);
      if (imgTheme == null) {
        break missingId;
      }

      id = R.id.labelTheme;
      TextView labelTheme = rootView.findViewById(id);
      if (labelTheme == null) {
        break missingId;
      }

      id = R.id.messagesCount;
      TextView messagesCount = rootView.findViewById(id);
      if (messagesCount == null) {
        break missingId;
      }

      id = R.id.preloader;
      LinearLayout preloader = rootView.findViewById(id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.project;
      LinearLayout project = rootView.findViewById(id);
      if (project == null) {
        break missingId;
      }

      id = R.id.projectAbout;
      TextView projectAbout = rootView.findViewById(id);
      if (projectAbout == null) {
        break missingId;
      }

      id = R.id.projectPreviews;
      RecyclerView projectPreviews = rootView.findViewById(id);
      if (projectPreviews == null) {
        break missingId;
      }

      id = R.id.projectTitle;
      TextView projectTitle = rootView.findViewById(id);
      if (projectTitle == null) {
        break missingId;
      }

      id = R.id.refresh;
      // refresh is the PullRefreshLayout for this screen. Like every view above, it must be
      // present under this exact id or binding stops.
      PullRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.shadow;
      TextView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all 27 lookups. If any view is absent,
      // that is reported first; only a complete tree with a different root type throws
      // ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) rootView, articleSeparator, articlesText,
          articlesVideo, authors, btnAbout, btnAddArticle, btnAddAuthor, btnDialogues, btnLoadMore,
          btnTheme, categories, classics, competition, competitionLabel, headline, headlineTitle,
          imgTheme, labelTheme, messagesCount, preloader, project, projectAbout, projectPreviews,
          projectTitle, refresh, shadow, toolbar);
    }
    // Example message: "Missing required view with ID:
    // ru.lantevel.android.lantevel:id/refresh". getResourceName itself throws
    // Resources.NotFoundException if id is not a resource known to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
