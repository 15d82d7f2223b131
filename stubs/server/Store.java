// Stand-in for the app's server, which can't be had. This class holds all state in memory,
// loaded from seed.json, and answers each API request with the "data" object computed from it.
// URLs are kept with a "{base}" placeholder that StandInServer replaces with its own URL on output.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

class Store {
    static final int PAGE = 10, HOME_PAGE = 20, FEED_LIMIT = 5, FEED_REWARD = 1;
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    final JsonObject seed;
    final List<JsonObject> users = new ArrayList<>(), articles = new ArrayList<>(), categories = new ArrayList<>(),
            comments = new ArrayList<>(), messages = new ArrayList<>(), donates = new ArrayList<>(),
            classics = new ArrayList<>(), reports = new ArrayList<>();
    // Relations keyed "a|b" (user|article, user|user) with the date they were made, oldest first.
    final Map<String, String> likes = new LinkedHashMap<>(), bookmarks = new LinkedHashMap<>(), subs = new LinkedHashMap<>(),
            blocks = new LinkedHashMap<>(), reads = new LinkedHashMap<>(), visits = new LinkedHashMap<>();
    final Map<String, String> promos = new HashMap<>();   // "u<id>" or "a<id>" -> promoted until
    final Map<String, String> codes = new HashMap<>();    // phone "7 9001234567" or email -> code
    final Map<String, String> lastFed = new HashMap<>();  // uid -> article last shown in the feed
    final Map<String, Integer> feedCount = new HashMap<>(); // "uid|date" -> articles shown that day
    final Set<String> rewarded = new HashSet<>();
    final Map<String, Long> seen = new HashMap<>(), shuffles = new HashMap<>();
    final Map<String, byte[]> media = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    final StandInServer server;
    int seq = 1000;

    Store(String seedText, StandInServer server) {
        this.server = server;
        LocalDate today = LocalDate.now();
        seedText = Pattern.compile("\\{d-(\\d+)\\}").matcher(seedText)
                .replaceAll(m -> today.minusDays(Long.parseLong(m.group(1))).toString());
        seed = JsonParser.parseString(seedText).getAsJsonObject();
        Map<String, List<JsonObject>> lists = Map.of("users", users, "articles", articles, "categories", categories,
                "comments", comments, "messages", messages, "donates", donates, "classics", classics);
        lists.forEach((k, list) -> seed.getAsJsonArray(k).forEach(e -> list.add(e.getAsJsonObject())));
        Map<String, Map<String, String>> rels = Map.of("likes", likes, "bookmarks", bookmarks, "subs", subs,
                "blocks", blocks, "reads", reads, "visits", visits);
        rels.forEach((k, map) -> seed.getAsJsonArray(k).forEach(e -> {
            JsonArray r = e.getAsJsonArray();
            map.put(r.get(0).getAsString() + "|" + r.get(1).getAsString(), r.size() > 2 ? r.get(2).getAsString() : now());
        }));
        for (JsonObject u : users) if (!u.has("collections")) u.add("collections", new JsonArray());
    }

    // ---------- helpers ----------

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v.isEmpty() ? def : v;
    }

    static String q(Map<String, String> p, String k) {
        return p.getOrDefault(k, "");
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : new JsonPrimitive(String.valueOf(kv[i + 1])));
        return o;
    }

    static JsonObject err(String error) {
        return obj("status", "0", "error", error);
    }

    static JsonArray arr(List<JsonObject> list, Function<JsonObject, JsonElement> view) {
        JsonArray a = new JsonArray();
        list.forEach(o -> a.add(view.apply(o)));
        return a;
    }

    static <T> List<T> filter(Collection<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (s(o, "id").equals(id)) return o;
        return null;
    }

    static int num(String v, int def) {
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return def; }
    }

    static String now() {
        return LocalDateTime.now().format(FMT);
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    static String uid(JsonObject me) {
        return me == null ? "0" : s(me, "id");
    }

    JsonObject user(String id) {
        return find(users, id);
    }

    JsonObject article(String id) {
        return find(articles, id);
    }

    static long balance(JsonObject u) {
        return Long.parseLong(s(u, "balance", "0"));
    }

    static void addBalance(JsonObject u, long amount) {
        u.addProperty("balance", String.valueOf(balance(u) + amount));
    }

    /** Count of relations "x|id" (right = true) or "id|x" (right = false). */
    static int count(Map<String, String> rel, String id, boolean right) {
        int n = 0;
        for (String k : rel.keySet()) if (right ? k.endsWith("|" + id) : k.startsWith(id + "|")) n++;
        return n;
    }

    /** The other side of each relation with id, most recent first. */
    static List<String> others(Map<String, String> rel, String id, boolean right) {
        List<String> out = new ArrayList<>();
        for (String k : rel.keySet()) {
            String[] ab = k.split("\\|");
            if (right ? ab[1].equals(id) : ab[0].equals(id)) out.add(0, right ? ab[0] : ab[1]);
        }
        return out;
    }

    JsonArray page(List<JsonObject> all, Map<String, String> p, String anchorKey, int size, Function<JsonObject, JsonElement> view) {
        int from = 0;
        String anchor = anchorKey == null ? "" : q(p, anchorKey);
        if (!anchor.isEmpty() && !anchor.equals("0"))
            for (int i = 0; i < all.size(); i++) if (s(all.get(i), "id").equals(anchor)) { from = i; break; }
        int start = from + (Math.max(1, num(q(p, "page"), 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + size); i++) out.add(view.apply(all.get(i)));
        return out;
    }

    /** popular (by score), new (newest first, the given order) or random (shuffled once per page 1). */
    List<JsonObject> sorted(List<JsonObject> list, String sort, Map<String, String> p, String my, ToIntFunction<JsonObject> score) {
        list = new ArrayList<>(list);
        if (sort.equals("popular")) list.sort(Comparator.comparingInt(score).reversed());
        if (sort.equals("random")) {
            if (num(q(p, "page"), 1) <= 1 || !shuffles.containsKey(my)) shuffles.put(my, random.nextLong());
            Collections.shuffle(list, new Random(shuffles.get(my)));
        }
        return list;
    }

    boolean promoted(String target) {
        return promos.getOrDefault(target, "").compareTo(now()) > 0;
    }

    int likesOfAuthor(String id) {
        int n = 0;
        for (JsonObject a : articles) if (s(a, "author_id").equals(id)) n += count(likes, s(a, "id"), true);
        return n;
    }

    List<JsonObject> published(String authorId) {
        return filter(articles, a -> s(a, "author_id").equals(authorId) && s(a, "status").equals("1"));
    }

    /** Published articles the requester may see, newest first. */
    List<JsonObject> visible(JsonObject me) {
        String my = uid(me);
        List<JsonObject> list = filter(articles, a -> s(a, "status").equals("1") && user(s(a, "author_id")) != null
                && !blocks.containsKey(my + "|" + s(a, "author_id")));
        list.sort(Comparator.comparingInt((JsonObject a) -> num(s(a, "id"), 0)).reversed());
        return list;
    }

    /** Active authors, promoted first, then by likes. */
    List<JsonObject> authors(JsonObject me) {
        List<JsonObject> list = filter(users, u -> s(u, "status", "2").equals("2") && s(u, "verified", "1").equals("1")
                && !published(s(u, "id")).isEmpty() && !blocks.containsKey(uid(me) + "|" + s(u, "id")));
        list.sort(Comparator.comparingInt((JsonObject u) -> promoted("u" + s(u, "id")) ? 0 : 1)
                .thenComparing(Comparator.comparingInt((JsonObject u) -> likesOfAuthor(s(u, "id"))).reversed()));
        return list;
    }

    List<JsonObject> home(List<JsonObject> visible, boolean video) {
        List<JsonObject> list = filter(visible, a -> hasVideo(a) == video);
        list.sort(Comparator.comparingInt(a -> promoted("a" + s(a, "id")) ? 0 : 1));
        return list;
    }

    static boolean hasVideo(JsonObject a) {
        return a.has("video") && s(a.getAsJsonObject("video"), "status").equals("1");
    }

    int unread(String my) {
        return filter(messages, m -> s(m, "to_user_id").equals(my) && s(m, "is_read").equals("0")).size();
    }

    // ---------- views (the shapes the client parses) ----------

    JsonObject userView(JsonObject u, JsonObject me) {
        String id = s(u, "id"), my = uid(me);
        JsonArray cols = new JsonArray();
        cols.add(obj("id", "0", "title", "Все"));
        for (JsonElement c : u.getAsJsonArray("collections"))
            cols.add(obj("id", s(c.getAsJsonObject(), "id"), "title", s(c.getAsJsonObject(), "title")));
        return obj("id", id, "verified", s(u, "verified", "1"), "status", s(u, "status", "2"), "time", s(u, "registered"),
                "name", s(u, "name"), "shortname", s(u, "shortname", s(u, "name")), "photo", s(u, "photo"), "link", s(u, "link"),
                "about", s(u, "about"), "label", s(u, "label"), "subscriptions", count(subs, id, false),
                "subscribers", count(subs, id, true), "articles", published(id).size(), "likes", likesOfAuthor(id),
                "is_subscription", subs.containsKey(my + "|" + id) ? "1" : "0",
                "is_blocked", blocks.containsKey(my + "|" + id) ? "1" : "0", "collections", cols);
    }

    static JsonObject classicView(JsonObject c) {
        return obj("id", s(c, "id"), "verified", "1", "status", "2", "time", "", "name", s(c, "name"), "shortname", s(c, "name"),
                "photo", s(c, "photo"), "link", "", "about", s(c, "about"), "label", "Классик", "subscriptions", "0",
                "subscribers", "0", "articles", c.getAsJsonArray("poems").size(), "likes", "0", "is_subscription", "0",
                "is_blocked", "0", "collections", new JsonArray());
    }

    static JsonObject video(JsonObject a) {
        return hasVideo(a) ? a.getAsJsonObject("video").deepCopy()
                : obj("status", "0", "video", "", "preview", "", "width", "0", "height", "0", "duration", "0");
    }

    JsonObject articleView(JsonObject a, JsonObject me) {
        String id = s(a, "id"), my = uid(me);
        return obj("id", id, "label", s(a, "label"), "title", s(a, "title"), "text", s(a, "text"),
                "text_align", s(a, "text_align", "0"), "category_id", s(a, "category_id", "0"), "date", s(a, "date"),
                "readers", count(reads, id, true), "likes", count(likes, id, true),
                "comments", filter(comments, c -> s(c, "article_id").equals(id)).size(), "bookmarks", count(bookmarks, id, true),
                "is_liked", likes.containsKey(my + "|" + id) ? "1" : "0", "is_bookmark", bookmarks.containsKey(my + "|" + id) ? "1" : "0",
                "author", userView(user(s(a, "author_id")), me), "video", video(a));
    }

    JsonObject accountArticle(JsonObject a) {
        String id = s(a, "id");
        return obj("id", id, "title", s(a, "title"), "category_id", s(a, "category_id", "0"), "collection_id", s(a, "collection_id", "0"),
                "status", s(a, "status"), "adult", s(a, "adult", "0"), "readers", count(reads, id, true),
                "likes", count(likes, id, true), "comments", filter(comments, c -> s(c, "article_id").equals(id)).size(),
                "bookmarks", count(bookmarks, id, true));
    }

    JsonObject commentView(JsonObject c, JsonObject me) {
        return obj("id", s(c, "id"), "parent", s(c, "parent"), "parent_id", s(c, "parent_id"), "comment", s(c, "comment"),
                "date", s(c, "date"), "user", userView(user(s(c, "user_id")), me));
    }

    JsonObject donateView(JsonObject d, JsonObject me) {
        return obj("id", s(d, "id"), "sum", s(d, "sum"), "date", s(d, "date"), "comment", s(d, "comment"), "response", s(d, "response"),
                "from", userView(user(s(d, "from_id")), me), "to", userView(user(s(d, "to_id")), me));
    }

    // ---------- dispatch ----------

    synchronized JsonObject handle(Map<String, String> p, byte[] photo) {
        JsonObject me = auth(p);
        if (me != null) seen.put(s(me, "id"), System.currentTimeMillis());
        String action = q(p, "action");
        switch (q(p, "resource")) {
            case "loader": return loader(p, me);
            case "social": return social(action, p, me);
            case "authorization": return authorization(action, p, me);
            case "editor": return editor(q(p, "object") + "/" + action, p, me, photo);
            case "status": return q(p, "object").equals("activity") ? activity(p, me) : err("Неизвестный запрос");
            case "payment": return payment(q(p, "product"), p, me);
            case "": return action.equals("report") ? social(action, p, me) : err("Неизвестный запрос"); // report has no resource
            default: return err("Неизвестный запрос");
        }
    }

    JsonObject auth(Map<String, String> p) {
        JsonObject u = user(q(p, "uid"));
        return u != null && !q(p, "token").isEmpty() && q(p, "token").equals(s(u, "token")) ? u : null;
    }

    // ---------- loader ----------

    JsonObject loader(Map<String, String> p, JsonObject me) {
        String my = uid(me), c = q(p, "component");
        switch (q(p, "model")) {
            case "PageHome": return pageHome(p, me);
            case "PageArticles": return obj("articles", pageArticles(p, me, c));
            case "PageFeed": return pageFeed(me);
            case "PageSearch": {
                String text = q(p, "search_text").toLowerCase().trim(), sort = q(p, "search_sort");
                List<JsonObject> found = sorted(filter(visible(me), a -> (s(a, "title") + " " + s(a, "text")).toLowerCase().contains(text)),
                        sort, p, my, a -> count(likes, s(a, "id"), true));
                List<JsonObject> people = filter(users, u -> s(u, "status", "2").equals("2") && s(u, "name").toLowerCase().contains(text));
                people.sort(Comparator.comparingInt((JsonObject u) -> num(s(u, "id"), 0)).reversed());
                people = sorted(people, sort, p, my, u -> count(subs, s(u, "id"), true));
                return obj("articles", page(found, p, "article_start_id", PAGE, a -> articleView(a, me)),
                        "users", page(people, p, "user_start_id", PAGE, u -> userView(u, me)));
            }
            case "PageUsers": return obj("users", page(pageUsers(p, me, c), p, null, PAGE, u -> userView(u, me)));
            case "PageComments": {
                String aid = q(p, "article_id");
                List<JsonObject> roots = filter(comments, x -> s(x, "article_id").equals(aid) && s(x, "parent").equals("0"));
                Collections.reverse(roots);
                return obj("comments", page(roots, p, "start_id", PAGE, x -> {
                    JsonObject view = commentView(x, me);
                    view.add("responses", arr(filter(comments, r -> s(r, "parent").equals(s(x, "id"))), r -> commentView(r, me)));
                    return view;
                }));
            }
            case "PageDialogues": return pageDialogues(p, me);
            case "PageMessages": return pageMessages(p, my, c);
            case "PageDonates": {
                JsonObject u = user(q(p, "user_id").isEmpty() || q(p, "user_id").equals("0") ? my : q(p, "user_id"));
                String id = uid(u);
                List<JsonObject> in = filter(donates, d -> s(d, "to_id").equals(id)), out = filter(donates, d -> s(d, "from_id").equals(id));
                Collections.reverse(in);
                Collections.reverse(out);
                long got = in.stream().mapToLong(d -> Long.parseLong(s(d, "sum"))).sum();
                long gave = out.stream().mapToLong(d -> Long.parseLong(s(d, "sum"))).sum();
                return obj("title", "Донаты", "message", "Получено " + got + " ₽, отправлено " + gave + " ₽",
                        "received", page(in, p, null, PAGE, d -> donateView(d, me)), "sent", page(out, p, null, PAGE, d -> donateView(d, me)));
            }
            case "PageNews": return pageNews(p, me, c);
            case "PageStats": return pageStats(my, c);
            case "PageUser": return pageUser(p, me);
            case "PageAccount": return pageAccount(me);
            case "PagePromo": {
                String target = q(p, "article_id").isEmpty() || q(p, "article_id").equals("0") ? "u" + my : "a" + q(p, "article_id");
                String action = promoted(target) ? "Продвижение действует до " + promos.get(target) : "";
                return obj("action", action, "methods", arr(promoMethods(c.equals("article") ? "article" : "profile"), m -> {
                    JsonObject v = m.deepCopy();
                    v.remove("days");
                    return v;
                }));
            }
            case "PageRhyme": return obj("words", rhymes(q(p, "word"), q(p, "type")));
            case "PageClassic": {
                if (c.equals("poem")) {
                    for (JsonObject a : classics)
                        for (JsonElement e : a.getAsJsonArray("poems"))
                            if (s(e.getAsJsonObject(), "id").equals(q(p, "poem_id"))) return obj("poem", obj("text", s(e.getAsJsonObject(), "text")));
                    return obj("poem", obj("text", ""));
                }
                JsonObject a = find(classics, q(p, "author_id"));
                JsonArray poems = new JsonArray();
                if (a != null) for (JsonElement e : a.getAsJsonArray("poems"))
                    poems.add(obj("id", s(e.getAsJsonObject(), "id"), "title", s(e.getAsJsonObject(), "title")));
                return obj("author", obj("poems", poems));
            }
            default: return err("Неизвестная модель");
        }
    }

    JsonObject pageHome(Map<String, String> p, JsonObject me) {
        String my = uid(me);
        if (me != null) me.addProperty("push_token", q(p, "token_push"));
        List<JsonObject> vis = visible(me);
        JsonObject project = seed.getAsJsonObject("project").deepCopy();
        if (me != null && s(me, "project_hidden").equals("1")) project.addProperty("status", "0");
        JsonObject competition = seed.getAsJsonObject("competition").deepCopy();
        for (JsonElement e : competition.getAsJsonArray("nominations")) {
            JsonObject n = e.getAsJsonObject();
            List<JsonObject> ranked = participants(n);
            n.remove("participant_ids");
            n.addProperty("place", String.valueOf(ranked.indexOf(me) + 1));
        }
        List<JsonObject> authors = authors(me), video = home(vis, true), text = home(vis, false);
        return obj("new_messages_count", unread(my), "headline", seed.get("headline").deepCopy(), "competition", competition,
                "project", project, "about", obj("description", s(seed.getAsJsonObject("about"), "description"),
                        "authors", authors(null).size(), "articles", filter(articles, a -> s(a, "status").equals("1")).size(), "users", users.size()),
                "authors", arr(authors.subList(0, Math.min(10, authors.size())), u -> userView(u, me)),
                "articles_video", arr(video.subList(0, Math.min(10, video.size())), a -> articleView(a, me)),
                "articles_text", arr(text.subList(0, Math.min(15, text.size())), a -> articleView(a, me)),
                "classics", arr(classics, Store::classicView), "categories", arr(categories, JsonObject::deepCopy));
    }

    /** Participants of a nomination, ranked by the likes on their articles. */
    List<JsonObject> participants(JsonObject nomination) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : nomination.getAsJsonArray("participant_ids")) if (user(e.getAsString()) != null) list.add(user(e.getAsString()));
        list.sort(Comparator.comparingInt((JsonObject u) -> likesOfAuthor(s(u, "id"))).reversed());
        return list;
    }

    JsonArray pageArticles(Map<String, String> p, JsonObject me, String c) {
        String my = uid(me);
        List<JsonObject> list = visible(me);
        int size = PAGE;
        switch (c) {
            case "home_text": case "home_video":
                list = home(list, c.equals("home_video"));
                size = HOME_PAGE;
                break;
            case "bookmarks": {
                List<JsonObject> all = list;
                list = new ArrayList<>();
                for (String id : others(bookmarks, my, false)) if (find(all, id) != null) list.add(find(all, id));
                break;
            }
            case "category": {
                String cid = q(p, "category_id");
                list = sorted(filter(list, a -> s(a, "category_id").equals(cid) || s(find(categories, s(a, "category_id")), "parent").equals(cid)),
                        q(p, "category_sort"), p, my, a -> count(likes, s(a, "id"), true));
                break;
            }
            case "user": {
                String cid = q(p, "collection_id");
                list = filter(list, a -> s(a, "author_id").equals(q(p, "user_id"))
                        && (cid.isEmpty() || cid.equals("0") || s(a, "collection_id").equals(cid)));
                break;
            }
            default: // subscription
                list = filter(list, a -> subs.containsKey(my + "|" + s(a, "author_id")));
        }
        return page(list, p, "start_id", size, a -> articleView(a, me));
    }

    JsonObject pageFeed(JsonObject me) {
        String my = uid(me), day = my + "|" + LocalDate.now();
        List<JsonObject> list = filter(visible(me), a -> !s(a, "author_id").equals(my));
        int shown = feedCount.getOrDefault(day, 0);
        if (shown >= FEED_LIMIT || list.isEmpty()) return obj("status", "0", "limit", FEED_LIMIT);
        JsonObject a = list.get((list.indexOf(find(list, lastFed.getOrDefault(my, ""))) + 1) % list.size());
        feedCount.put(day, shown + 1);
        lastFed.put(my, s(a, "id"));
        return obj("status", "1", "article", articleView(a, me));
    }

    List<JsonObject> pageUsers(Map<String, String> p, JsonObject me, String c) {
        List<String> ids;
        switch (c) {
            case "readers": ids = others(reads, q(p, "article_id"), true); break;
            case "likers": ids = others(likes, q(p, "article_id"), true); break;
            case "subscribers": ids = others(subs, q(p, "user_id"), true); break;
            case "subscriptions": ids = others(subs, q(p, "user_id"), false); break;
            case "participants": {
                for (JsonElement e : seed.getAsJsonObject("competition").getAsJsonArray("nominations"))
                    if (s(e.getAsJsonObject(), "id").equals(q(p, "nomination_id"))) return participants(e.getAsJsonObject());
                return new ArrayList<>();
            }
            default: ids = new ArrayList<>();
        }
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) if (user(id) != null) list.add(user(id));
        return list;
    }

    JsonObject pageDialogues(Map<String, String> p, JsonObject me) {
        String my = uid(me);
        Map<String, JsonObject> last = new LinkedHashMap<>(); // other user -> newest message
        for (JsonObject m : messages) {
            String other = s(m, "from_user_id").equals(my) ? s(m, "to_user_id") : s(m, "to_user_id").equals(my) ? s(m, "from_user_id") : null;
            if (other != null && user(other) != null) last.put(other, m);
        }
        List<String> order = new ArrayList<>(last.keySet());
        order.sort(Comparator.comparingInt((String o) -> num(s(last.get(o), "id"), 0)).reversed());
        List<JsonObject> dialogs = new ArrayList<>();
        for (String o : order)
            dialogs.add(obj("user", userView(user(o), me), "last_message", last.get(o).deepCopy(),
                    "is_new_messages", filter(messages, m -> s(m, "from_user_id").equals(o) && s(m, "to_user_id").equals(my)
                            && s(m, "is_read").equals("0")).isEmpty() ? "0" : "1"));
        return obj("dialogues", page(dialogs, p, null, PAGE, d -> d));
    }

    JsonObject pageMessages(Map<String, String> p, String my, String c) {
        String other = q(p, "user_id");
        List<JsonObject> chat = filter(messages, m -> s(m, "from_user_id").equals(my) && s(m, "to_user_id").equals(other)
                || s(m, "from_user_id").equals(other) && s(m, "to_user_id").equals(my));
        for (JsonObject m : chat) if (s(m, "to_user_id").equals(my)) m.addProperty("is_read", "1");
        if (c.equals("new")) {
            int after = num(q(p, "last_message_id"), 0);
            return obj("messages", arr(filter(chat, m -> num(s(m, "id"), 0) > after), JsonObject::deepCopy));
        }
        Collections.reverse(chat);
        return obj("messages", page(chat, p, "start_id", PAGE, JsonObject::deepCopy));
    }

    JsonObject pageNews(Map<String, String> p, JsonObject me, String c) {
        String my = uid(me);
        List<JsonObject> news = new ArrayList<>();
        if (c.equals("subscriptions")) {
            for (JsonObject a : visible(me))
                if (subs.containsKey(my + "|" + s(a, "author_id")))
                    news.add(obj("label", "опубликовал(а) стихотворение", "date", s(a, "date"), "comment", "",
                            "user", userView(user(s(a, "author_id")), me), "article", articleView(a, me)));
        } else {
            likes.forEach((k, date) -> {
                String[] ab = k.split("\\|");
                JsonObject a = article(ab[1]);
                if (a != null && s(a, "author_id").equals(my) && !ab[0].equals(my) && user(ab[0]) != null)
                    news.add(obj("label", "оценил(а) ваше стихотворение", "date", date, "comment", "",
                            "user", userView(user(ab[0]), me), "article", articleView(a, me)));
            });
            for (JsonObject x : comments) {
                JsonObject a = article(s(x, "article_id"));
                if (a != null && s(a, "author_id").equals(my) && !s(x, "user_id").equals(my))
                    news.add(obj("label", "прокомментировал(а) ваше стихотворение", "date", s(x, "date"), "comment", s(x, "comment"),
                            "user", userView(user(s(x, "user_id")), me), "article", articleView(a, me)));
            }
            news.sort(Comparator.comparing((JsonObject n) -> s(n, "date")).reversed());
        }
        List<JsonObject> recommended = filter(authors(me), u -> !s(u, "id").equals(my) && !subs.containsKey(my + "|" + s(u, "id")));
        return obj("news", page(news, p, null, PAGE, n -> n),
                "users", arr(recommended.subList(0, Math.min(10, recommended.size())), u -> userView(u, me)));
    }

    JsonObject pageStats(String my, String c) {
        boolean months = c.equals("yearly");
        int n = months ? 12 : c.equals("monthly") ? 30 : 7;
        List<String> prefixes = new ArrayList<>(), labels = new ArrayList<>();
        for (int i = n - 1; i >= 0; i--) {
            if (months) {
                YearMonth m = YearMonth.now().minusMonths(i);
                prefixes.add(m.toString());
                labels.add(m.format(DateTimeFormatter.ofPattern("MM.yy")));
            } else {
                LocalDate d = LocalDate.now().minusDays(i);
                prefixes.add(d.toString());
                labels.add(d.format(DateTimeFormatter.ofPattern("dd.MM")));
            }
        }
        Set<String> mine = published(my).stream().map(a -> s(a, "id")).collect(Collectors.toSet());
        List<String> readDates = new ArrayList<>(), likeDates = new ArrayList<>(), visitDates = new ArrayList<>(), commentDates = new ArrayList<>();
        List<String> readers = new ArrayList<>();
        reads.forEach((k, d) -> {
            String[] ab = k.split("\\|");
            if (mine.contains(ab[1])) {
                readDates.add(d);
                readers.remove(ab[0]);
                readers.add(0, ab[0]);
            }
        });
        likes.forEach((k, d) -> { if (mine.contains(k.split("\\|")[1])) likeDates.add(d); });
        visits.forEach((k, d) -> { if (k.split("\\|")[1].equals(my)) visitDates.add(d); });
        for (JsonObject x : comments) if (mine.contains(s(x, "article_id")) && !s(x, "user_id").equals(my)) commentDates.add(s(x, "date"));
        JsonObject out = new JsonObject(), total = new JsonObject();
        Map<String, List<String>> series = new LinkedHashMap<>();
        series.put("reads", readDates);
        series.put("visits", visitDates);
        series.put("likes", likeDates);
        series.put("comments", commentDates);
        series.forEach((name, dates) -> {
            JsonArray points = new JsonArray();
            int sum = 0;
            for (int i = 0; i < n; i++) {
                String prefix = prefixes.get(i);
                int y = filter(dates, d -> d.startsWith(prefix)).size();
                sum += y;
                JsonObject point = obj("y", new JsonPrimitive(y));
                if (name.equals("reads")) point.addProperty("label", labels.get(i));
                points.add(point);
            }
            out.add(name, points);
            total.addProperty(name, String.valueOf(sum));
        });
        out.add("total", total);
        List<JsonObject> people = new ArrayList<>();
        for (String id : readers) if (user(id) != null && people.size() < 20) people.add(user(id));
        out.add("readers", arr(people, u -> userView(u, user(my))));
        return out;
    }

    JsonObject pageUser(Map<String, String> p, JsonObject me) {
        JsonObject u = user(q(p, "user_id"));
        if (u == null) return obj("status", "0", "is_subscription", "0", "is_blocked", "0", "photo", "", "about", "", "time_app", "",
                "vocabulary", "0", "articles", "0", "like_words", "", "like_words_count", "0", "read_from", "0", "read_to", "0");
        String id = s(u, "id");
        List<JsonObject> own = published(id);
        Map<String, Integer> freq = new HashMap<>();
        for (JsonObject a : own) for (String w : words(s(a, "text"))) freq.merge(w, 1, Integer::sum);
        List<String> top = filter(freq.keySet(), w -> w.length() > 3);
        top.sort(Comparator.comparingInt((String w) -> freq.get(w)).reversed().thenComparing(w -> w));
        top = top.subList(0, Math.min(3, top.size()));
        Set<String> readersOf = new HashSet<>();
        for (JsonObject a : own) readersOf.addAll(others(reads, s(a, "id"), true));
        String registered = s(u, "registered", LocalDate.now().toString()).substring(0, 10);
        long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(registered), LocalDate.now());
        JsonObject view = userView(u, me);
        return obj("status", s(u, "status", "2"), "is_subscription", s(view, "is_subscription"), "is_blocked", s(view, "is_blocked"),
                "photo", s(u, "photo"), "about", s(u, "about"), "time_app", days + " дн.", "vocabulary", freq.size(),
                "articles", own.size(), "like_words", String.join(", ", top),
                "like_words_count", top.stream().mapToInt(freq::get).sum(), "read_from", readersOf.size(), "read_to", count(reads, id, false));
    }

    JsonObject pageAccount(JsonObject me) {
        if (me == null) return err("Требуется авторизация");
        String my = s(me, "id");
        List<JsonObject> own = filter(articles, a -> s(a, "author_id").equals(my));
        Collections.reverse(own);
        JsonArray cols = new JsonArray();
        cols.add(obj("id", "0", "title", "Все", "articles", arr(own, this::accountArticle)));
        for (JsonElement e : me.getAsJsonArray("collections")) {
            String cid = s(e.getAsJsonObject(), "id");
            cols.add(obj("id", cid, "title", s(e.getAsJsonObject(), "title"),
                    "articles", arr(filter(own, a -> s(a, "collection_id").equals(cid)), this::accountArticle)));
        }
        String goal = s(me, "goal_register", "0");
        me.addProperty("goal_register", "0");
        return obj("user", userView(me, me), "banned", s(me, "banned", "0"), "status", s(me, "status", "2"),
                "verified", s(me, "verified", "1"), "balance", balance(me), "deposit_bonus", s(me, "deposit_bonus", "0"),
                "deposit_bonus_deadline", s(me, "deposit_bonus_deadline"), "goal_register", goal, "collections", cols);
    }

    List<JsonObject> promoMethods(String kind) {
        List<JsonObject> list = new ArrayList<>();
        seed.getAsJsonObject("promo").getAsJsonArray(kind).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static List<String> words(String text) {
        return filter(Arrays.asList(text.toLowerCase().replace('ё', 'е').split("[^\\p{L}]+")), w -> w.length() > 1);
    }

    /** std: same last two letters; asn: same last vowel and what follows; dsn: same last two consonants; ang: anagram. */
    JsonArray rhymes(String word, String type) {
        String w = word.toLowerCase().replace('ё', 'е').trim();
        Set<String> all = new TreeSet<>();
        for (JsonObject a : articles) all.addAll(words(s(a, "text")));
        for (JsonObject c : classics) c.getAsJsonArray("poems").forEach(e -> all.addAll(words(s(e.getAsJsonObject(), "text"))));
        Function<String, String> key;
        switch (type) {
            case "asn": key = x -> x.replaceAll(".*([аеиоуыэюя][^аеиоуыэюя]*)$", "$1"); break;
            case "dsn": key = x -> x.replaceAll("[аеиоуыэюяьъй]", "").replaceAll(".*(..)$", "$1"); break;
            case "ang": key = x -> x.chars().sorted().collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString(); break;
            default: key = x -> x.substring(Math.max(0, x.length() - 2));
        }
        JsonArray out = new JsonArray();
        if (w.length() < 2) return out;
        for (String x : all) if (!x.equals(w) && key.apply(x).equals(key.apply(w)) && out.size() < 30) out.add(x);
        return out;
    }

    // ---------- social ----------

    JsonObject social(String action, Map<String, String> p, JsonObject me) {
        String my = uid(me), aid = q(p, "article_id");
        JsonObject a = article(aid);
        if (action.equals("view_profile")) {
            if (me != null && user(q(p, "user_id")) != null && !q(p, "user_id").equals(my)) visits.put(my + "|" + q(p, "user_id"), now());
            return obj("status", "1");
        }
        if (action.equals("view_article")) {
            if (me != null && a != null && !reads.containsKey(my + "|" + aid)) reads.put(my + "|" + aid, now());
            return obj("status", "1");
        }
        if (action.equals("report")) {
            reports.add(obj("user_id", my, "reason", q(p, "reason"), "target", q(p, "target"), "target_id", q(p, "target_id"), "date", now()));
            return obj("status", "1");
        }
        if (me == null) return err("Требуется авторизация");
        String other = q(p, "user_id").isEmpty() ? q(p, "to_user_id") : q(p, "user_id");
        boolean userOk = user(other) != null && !other.equals(my);
        switch (action) {
            case "like_add": if (a != null) likes.putIfAbsent(my + "|" + aid, now()); break;
            case "like_delete": likes.remove(my + "|" + aid); break;
            case "bookmark_add": if (a != null) bookmarks.putIfAbsent(my + "|" + aid, now()); break;
            case "bookmark_delete": bookmarks.remove(my + "|" + aid); break;
            case "subscribe_add": if (userOk) subs.putIfAbsent(my + "|" + other, now()); break;
            case "subscribe_delete": subs.remove(my + "|" + other); break;
            case "user_block_add": if (userOk) blocks.putIfAbsent(my + "|" + other, now()); break;
            case "user_block_delete": blocks.remove(my + "|" + other); break;
            case "main_project_hide": me.addProperty("project_hidden", "1"); break;
            case "dialog_remove":
                messages.removeIf(m -> s(m, "from_user_id").equals(my) && s(m, "to_user_id").equals(other)
                        || s(m, "from_user_id").equals(other) && s(m, "to_user_id").equals(my));
                break;
            case "message": {
                String to = q(p, "to_user_id"), text = q(p, "text").trim();
                if (user(to) == null || to.equals(my)) return err("Получатель не найден");
                if (text.isEmpty() || text.length() > 2048) return err("Сообщение должно содержать от 1 до 2048 символов");
                if (blocks.containsKey(to + "|" + my)) return err("Пользователь ограничил отправку сообщений");
                JsonObject m = obj("id", nextId(), "from_user_id", my, "to_user_id", to, "text", text, "date", now(), "is_read", "0");
                messages.add(m);
                return obj("status", "1", "message", m.deepCopy());
            }
            case "comment_add": return commentAdd(p, me, a);
            case "comment_remove": {
                JsonObject c = find(comments, q(p, "comment_id"));
                if (c == null || !s(c, "user_id").equals(my)) return err("Комментарий не найден");
                comments.removeIf(x -> x == c || s(x, "parent").equals(s(c, "id")));
                break;
            }
            case "donate_response": {
                JsonObject d = find(donates, q(p, "donate_id"));
                String text = q(p, "response").trim();
                if (d == null || !s(d, "to_id").equals(my) || !s(d, "response").isEmpty()) return err("Ответ невозможен");
                if (text.isEmpty() || text.length() > 255) return err("Ответ должен содержать от 1 до 255 символов");
                d.addProperty("response", text);
                break;
            }
            default: return err("Неизвестное действие");
        }
        return obj("status", "1");
    }

    JsonObject commentAdd(Map<String, String> p, JsonObject me, JsonObject a) {
        String my = uid(me), text = q(p, "comment").trim(), pid = q(p, "parent_id"), parent = "0";
        if (a == null || !s(a, "status").equals("1")) return err("Публикация не найдена");
        if (text.isEmpty()) return err("Комментарий не может быть пустым");
        if (pid.isEmpty() || pid.equals("0")) pid = "0";
        else {
            JsonObject replied = find(comments, pid);
            if (replied == null || !s(replied, "article_id").equals(s(a, "id"))) return err("Комментарий не найден");
            parent = s(replied, "parent").equals("0") ? pid : s(replied, "parent");
        }
        JsonObject c = obj("id", nextId(), "article_id", s(a, "id"), "user_id", my, "parent", parent, "parent_id", pid,
                "comment", text, "date", now());
        comments.add(c);
        int reward = 0;
        if (s(a, "id").equals(lastFed.get(my)) && rewarded.add(my + "|" + s(a, "id"))) {
            reward = FEED_REWARD;
            addBalance(me, reward);
        }
        return obj("status", "1", "comment", commentView(c, me), "reward", reward);
    }

    // ---------- authorization ----------

    JsonObject authorization(String action, Map<String, String> p, JsonObject me) {
        String phone = q(p, "phone").replaceAll("\\D", ""), cc = q(p, "phone_country_code").replaceAll("\\D", "");
        String email = q(p, "email").trim().toLowerCase(), password = q(p, "password");
        boolean byPhone = action.contains("phone");
        String ident = byPhone ? cc + " " + phone : email;
        JsonObject known = null;
        for (JsonObject u : users)
            if (byPhone ? !phone.isEmpty() && phone.equals(s(u, "phone")) && cc.equals(s(u, "phone_country_code"))
                    : !email.isEmpty() && email.equals(s(u, "email"))) known = u;
        switch (action) {
            case "login_phone": case "login_email":
                if (known == null || !password.equals(s(known, "password")) || password.isEmpty())
                    return obj("login_status", "0", "error", "Неверный логин или пароль");
                return login(known);
            case "register_phone_send_code": case "register_email_send_code":
            case "forgot_phone_send_code": case "forgot_email_send_code":
                if (byPhone ? cc.isEmpty() || phone.length() < 5 : !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                    return err(byPhone ? "Неверный номер телефона" : "Неверный адрес почты");
                if (action.startsWith("register") && known != null) return err("Этот " + (byPhone ? "номер" : "адрес") + " уже зарегистрирован");
                if (action.startsWith("forgot") && known == null) return err("Пользователь не найден");
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(ident, code);
                System.out.println("code for " + (byPhone ? "+" : "") + ident + ": " + code);
                return obj("status", "1");
            case "register_phone": case "register_email": {
                if (known != null) return obj("login_status", "0", "error", "Пользователь уже зарегистрирован");
                if (!q(p, "code").equals(codes.get(ident))) return obj("login_status", "0", "error", "Неверный код");
                if (q(p, "name").trim().length() < 2) return obj("login_status", "0", "error", "Слишком короткое имя");
                if (password.length() < 6 || password.length() > 24) return obj("login_status", "0", "error", "Пароль должен содержать от 6 до 24 символов");
                codes.remove(ident);
                JsonObject u = obj("id", nextId(), "name", q(p, "name").trim(), "shortname", q(p, "name").trim(),
                        "photo", "{base}media/avatar.png", "about", "", "label", "", "registered", now(), "balance", "0",
                        "phone_country_code", byPhone ? cc : "", "phone", byPhone ? phone : "", "email", byPhone ? "" : email,
                        "password", password, "goal_register", "1", "collections", new JsonArray());
                users.add(u);
                return login(u);
            }
            case "reset_password_phone": case "reset_password_email":
                if (known == null || !q(p, "code").equals(codes.get(ident))) return obj("login_status", "0", "error", "Неверный код");
                if (password.length() < 6 || password.length() > 24) return obj("login_status", "0", "error", "Пароль должен содержать от 6 до 24 символов");
                codes.remove(ident);
                known.addProperty("password", password);
                return login(known);
            case "change_phone":
                if (me == null) return err("Требуется авторизация");
                if (known != null) return err("Этот номер уже зарегистрирован");
                if (!q(p, "code").equals(codes.get(ident))) return err("Неверный код");
                codes.remove(ident);
                me.addProperty("phone_country_code", cc);
                me.addProperty("phone", phone);
                return obj("status", "1", "phone", "+" + ident);
            case "logout":
                if (me != null) me.addProperty("token", "");
                return obj("status", "1");
            default: return err("Неизвестное действие");
        }
    }

    JsonObject login(JsonObject u) {
        u.addProperty("token", String.format("%032x", new java.math.BigInteger(128, random)));
        return obj("login_status", "1", "id", s(u, "id"), "token", s(u, "token"), "name", s(u, "name"), "photo", s(u, "photo"),
                "status", s(u, "status", "2"), "email", s(u, "email"));
    }

    // ---------- editor ----------

    JsonObject editor(String what, Map<String, String> p, JsonObject me, byte[] photo) {
        if (me == null) return err("Требуется авторизация");
        String my = s(me, "id"), aid = q(p, "article_id");
        JsonObject a = article(aid);
        boolean own = a != null && s(a, "author_id").equals(my);
        JsonArray cols = me.getAsJsonArray("collections");
        switch (what) {
            case "account/get": {
                String phone = s(me, "phone").isEmpty() ? "" : "+" + s(me, "phone_country_code") + " " + s(me, "phone");
                return obj("photo", s(me, "photo"), "name", s(me, "name"), "about", s(me, "about"), "link", s(me, "link"),
                        "email", s(me, "email"), "phone", phone, "birthday", s(me, "birthday", "0000-00-00"),
                        "status", s(me, "profile_status", "2"), "adult", s(me, "adult", "0"),
                        "payment_method_id", s(me, "payment_method_id"), "payment_method_title", s(me, "payment_method_title"));
            }
            case "account/set": {
                if (q(p, "name").trim().length() >= 2) {
                    me.addProperty("name", q(p, "name").trim());
                    me.addProperty("shortname", q(p, "name").trim());
                }
                for (String k : List.of("about", "link", "birthday")) if (p.containsKey(k)) me.addProperty(k, q(p, k).trim());
                if (p.containsKey("status")) me.addProperty("profile_status", q(p, "status").equals("1") ? "1" : "2");
                if (p.containsKey("adult")) me.addProperty("adult", q(p, "adult").equals("1") ? "1" : "0");
                if (photo != null && photo.length > 0) {
                    String name = "photo-" + my + "-" + nextId() + ".jpg";
                    media.put(name, photo);
                    me.addProperty("photo", "{base}media/" + name);
                }
                return obj("status", "1", "name", s(me, "name"), "photo", s(me, "photo"));
            }
            case "account/delete_payment_method":
                me.addProperty("payment_method_id", "");
                me.addProperty("payment_method_title", "");
                return obj("status", "1");
            case "article/get": {
                JsonObject out = obj("categories", arr(categories, JsonObject::deepCopy));
                if (!own && !aid.equals("0")) return err("Публикация не найдена");
                JsonObject src = own ? a : new JsonObject();
                out.add("article", obj("verified", s(src, "verified", "1"), "title", s(src, "title"), "text", s(src, "text"),
                        "category_title", s(find(categories, s(src, "category_id")), "title"), "category_id", s(src, "category_id", "0"),
                        "text_align", s(src, "text_align", "0"), "video", video(src), "status", s(src, "status", "0")));
                return out;
            }
            case "article/set": {
                if (q(p, "text").trim().isEmpty()) return err("Текст публикации пуст");
                if (aid.isEmpty() || aid.equals("0")) {
                    a = obj("id", nextId(), "author_id", my, "date", now(), "label", "", "adult", s(me, "adult", "0"), "verified", "1",
                            "collection_id", "0");
                    articles.add(a);
                } else if (!own) return err("Публикация не найдена");
                a.addProperty("title", q(p, "title").trim());
                a.addProperty("text", q(p, "text"));
                a.addProperty("category_id", find(categories, q(p, "category_id")) != null ? q(p, "category_id") : "0");
                a.addProperty("status", q(p, "status").equals("1") ? "1" : "0");
                a.addProperty("text_align", q(p, "text_align").matches("[012]") ? q(p, "text_align") : "0");
                if (find(list(cols), q(p, "collection_id")) != null || q(p, "collection_id").equals("0"))
                    a.addProperty("collection_id", q(p, "collection_id"));
                return obj("status", "1", "article", accountArticle(a));
            }
            case "article/detach_video":
                if (own) a.remove("video");
                return obj("status", own ? "1" : "0");
            case "article/move":
                if (!own || !(q(p, "collection_id").equals("0") || find(list(cols), q(p, "collection_id")) != null))
                    return err("Нельзя переместить");
                a.addProperty("collection_id", q(p, "collection_id"));
                return obj("status", "1");
            case "article/remove":
                if (!own) return err("Публикация не найдена");
                articles.remove(a);
                comments.removeIf(c -> s(c, "article_id").equals(aid));
                for (Map<String, String> rel : List.of(likes, bookmarks, reads)) rel.keySet().removeIf(k -> k.endsWith("|" + aid));
                return obj("status", "1");
            case "collection/add":
                if (q(p, "title").trim().isEmpty()) return err("Пустое название");
                cols.add(obj("id", nextId(), "title", q(p, "title").trim()));
                return obj("status", "1");
            case "collection/rename": case "collection/delete": {
                JsonObject c = find(list(cols), q(p, "collection_id"));
                if (c == null) return err("Подборка не найдена");
                if (what.endsWith("rename")) {
                    if (q(p, "title").trim().isEmpty()) return err("Пустое название");
                    c.addProperty("title", q(p, "title").trim());
                } else {
                    cols.remove(c);
                    for (JsonObject x : articles) if (s(x, "author_id").equals(my) && s(x, "collection_id").equals(s(c, "id"))) x.addProperty("collection_id", "0");
                }
                return obj("status", "1");
            }
            default: return err("Неизвестный запрос");
        }
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** Video upload (outside the API): attaches the stored file to the article. */
    synchronized JsonObject upload(Map<String, String> p, byte[] video) {
        JsonObject me = auth(p), a = article(q(p, "article_id"));
        if (me == null || a == null || !s(a, "author_id").equals(s(me, "id")) || video == null) return err("Загрузка отклонена");
        String name = "video-" + s(a, "id") + "-" + nextId() + ".mp4";
        media.put(name, video);
        a.add("video", obj("status", "1", "video", "{base}media/" + name, "preview", "{base}media/preview-" + s(a, "id") + ".png",
                "width", "960", "height", "1280", "duration", "0"));
        return obj("status", "1");
    }

    synchronized byte[] media(String name) {
        return media.get(name);
    }

    // ---------- status ----------

    JsonObject activity(Map<String, String> p, JsonObject me) {
        String my = uid(me), other = q(p, "user_id");
        Long t = seen.get(other);
        JsonObject u = user(other);
        boolean online = t != null && System.currentTimeMillis() - t < 120_000;
        String lastVisit = online ? "в сети" : t != null
                ? "был(а) в сети " + LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(t), java.time.ZoneId.systemDefault()).format(FMT)
                : "был(а) в сети " + s(u, "last_visit", "давно");
        JsonObject last = null;
        for (JsonObject m : messages) if (s(m, "from_user_id").equals(my) && s(m, "to_user_id").equals(other)) last = m;
        return obj("request_id", q(p, "request_id").matches("\\d+") ? q(p, "request_id") : "0", "last_visit", lastVisit,
                "online", online ? "1" : "0", "last_message_read", last != null && s(last, "is_read").equals("1") ? "1" : "0");
    }

    // ---------- payment ----------

    JsonObject payment(String product, Map<String, String> p, JsonObject me) {
        if (me == null) return err("Требуется авторизация");
        String my = s(me, "id");
        long amount = q(p, "amount").trim().matches("\\d{1,9}") ? Long.parseLong(q(p, "amount").trim()) : 0;
        if (product.equals("deposit")) {
            if (amount <= 0) return err("Неверная сумма");
            if (!server.providerConfirms(my, q(p, "amount").trim())) return err("Платёж не подтверждён платёжной системой");
            addBalance(me, amount);
            return obj("status", "1", "balance", balance(me));
        }
        if (product.equals("donate")) {
            JsonObject to = user(q(p, "to_user_id"));
            if (to == null || to == me) return err("Получатель не найден");
            if (amount <= 0) return err("Неверная сумма");
            if (q(p, "comment").length() > 255) return err("Комментарий длиннее 255 символов");
            if (balance(me) < amount) return err("Недостаточно средств на балансе");
            addBalance(me, -amount);
            addBalance(to, amount);
            donates.add(obj("id", nextId(), "from_id", my, "to_id", s(to, "id"), "sum", amount, "date", now(),
                    "comment", q(p, "comment").trim(), "response", ""));
            return obj("status", "1", "balance", balance(me));
        }
        String aid = q(p, "article_id"), target = aid.isEmpty() || aid.equals("0") ? "u" + my : "a" + aid;
        JsonObject method = null;
        for (JsonObject m : promoMethods(target.startsWith("u") ? "profile" : "article")) if (s(m, "product").equals(product)) method = m;
        if (method == null) return err("Неизвестный продукт");
        JsonObject a = article(aid);
        if (target.startsWith("a") && (a == null || !s(a, "author_id").equals(my) || !s(a, "status").equals("1")))
            return err("Публикация не найдена");
        long price = (long) Math.ceil(Double.parseDouble(s(method, "price")));
        if (balance(me) < price) return err("Недостаточно средств на балансе");
        addBalance(me, -price);
        String from = promoted(target) ? promos.get(target) : now();
        promos.put(target, LocalDateTime.parse(from, FMT).plusDays(num(s(method, "days"), 1)).format(FMT));
        return obj("status", "1", "balance", balance(me));
    }
}
