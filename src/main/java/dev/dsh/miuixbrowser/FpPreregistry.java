/*
 * Reads the origin-rule JSON from AdBlock, turns it into a Data snapshot of embed pairs and
 * per-site redirect targets, and keeps that snapshot in a static cache. data() is the entry point:
 * it returns the cached snapshot or parses a fresh one, and invalidate() clears the cache so the
 * next data() call reads the source again. Parsing caps how many entries and rules are read, drops
 * duplicate rules while keeping their order, and never throws on bad JSON.
 */
package dev.dsh.miuixbrowser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Preregistry of origins, parsed from {@link AdBlock#fingerprintPreregJson()} and cached once a
 * non-blank JSON has been read.
 *
 * <p>Two tables:
 * <ul>
 *   <li>{@code "embeds"}: a list of {@code {"embedders": [...], "frames": [...]}} objects. An
 *   entry is kept only if both rule lists are non-empty.</li>
 *   <li>{@code "redirects"}: a list of {@code {"site": ..., "targets": [...]}} objects. The site
 *   must be a registrable domain and the target list non-empty.</li>
 * </ul>
 * Parsed leniently via {@link #parse$app}: a malformed entry is skipped and invalid JSON yields an
 * empty set.
 */
public final class FpPreregistry {

    /**
     * Applied separately to "embeds" and "redirects" and counted on raw array items, so malformed
     * items also use up slots: with 70 items whose first 10 are malformed, at most 54 survive.
     */
    private static final int MAX_ENTRIES = 64;

    // Cap the per-entry rules parsed from one object's "embedders"/"frames"/"targets" array, so a
    // corrupted or hostile bundle cannot hand a single entry an unbounded number of allocations.
    private static final int MAX_RULES_PER_LIST = 16;

    /**
     * Volatile so a snapshot stored by one thread is seen by others; with no lock, two threads on
     * an empty cache may both parse, and each stores its own result.
     */
    private static volatile Data cached;

    // Bumped by invalidate(); a parse started under an older value is not stored.
    private static volatile int generation;

    public static final FpPreregistry INSTANCE = new FpPreregistry();

    private FpPreregistry() {}

    /**
     * Only a non-blank source is cached, so a blank one gives EMPTY and is read again on every
     * call; non-blank but invalid JSON is cached as an empty Data until invalidate() runs.
     */
    public final Data data() {
        Data current = cached;
        if (current != null) {
            return current;
        }
        int gen = generation;
        String raw = AdBlock.INSTANCE.fingerprintPreregJson();
        Data parsed = parse$app(raw);
        if (!StringsKt.isBlank(raw)) {
            synchronized (FpPreregistry.class) {
                if (gen == generation) {
                    cached = parsed;
                }
            }
        }
        return parsed;
    }

    /**
     * Holders of an earlier Data keep it; only later data() calls see the reparsed source.
     */
    public final void invalidate() {
        synchronized (FpPreregistry.class) {
            generation++;
            cached = null;
        }
    }

    /**
     * A null array gives the shared empty list; items OriginRule.Companion.parse rejects are
     * dropped, and the LinkedHashSet drops rules that compare equal while keeping first-seen
     * order.
     */
    private List<OriginRule> rules(JSONArray array) {
        if (array == null) {
            return CollectionsKt.emptyList();
        }
        LinkedHashSet<OriginRule> out = new LinkedHashSet<>();
        int n = Math.min(array.length(), MAX_RULES_PER_LIST);
        for (int i = 0; i < n; i++) {
            OriginRule rule = OriginRule.Companion.parse(array.optString(i, null));
            if (rule != null) {
                out.add(rule);
            }
        }
        return CollectionsKt.toList(out);
    }

    /**
     * Any Throwable from the JSONObject constructor is treated as invalid input, so callers get
     * EMPTY instead of an exception.
     */
    public final Data parse$app(String raw) {
        if (StringsKt.isBlank(raw)) {
            return Data.Companion.getEMPTY();
        }
        JSONObject root;
        try {
            root = new JSONObject(raw);
        } catch (Throwable e) {
            root = null;
        }
        if (root == null) {
            return Data.Companion.getEMPTY();
        }
        ArrayList<Embed> embeds = new ArrayList<>();
        JSONArray embedsArr = root.optJSONArray("embeds");
        if (embedsArr != null) {
            // Items that are not JSON objects are skipped but still count toward MAX_ENTRIES.
            int n = Math.min(embedsArr.length(), MAX_ENTRIES);
            for (int i = 0; i < n; i++) {
                JSONObject obj = embedsArr.optJSONObject(i);
                if (obj == null) {
                    continue;
                }
                List<OriginRule> embedders = rules(obj.optJSONArray("embedders"));
                List<OriginRule> frames = rules(obj.optJSONArray("frames"));
                // The check runs after filtering, so an entry whose rules all fail to parse is
                // dropped even if its arrays were non-empty.
                if (!embedders.isEmpty() && !frames.isEmpty()) {
                    embeds.add(new Embed(embedders, frames));
                }
            }
        }
        ArrayList<Redirect> redirects = new ArrayList<>();
        JSONArray redirectsArr = root.optJSONArray("redirects");
        if (redirectsArr != null) {
            int n = Math.min(redirectsArr.length(), MAX_ENTRIES);
            for (int i = 0; i < n; i++) {
                JSONObject obj = redirectsArr.optJSONObject(i);
                if (obj == null) {
                    continue;
                }
                // optString gives an empty string for a missing key; Locale.ROOT keeps the
                // lowercasing independent of the device locale.
                String site = StringsKt.trim(obj.optString("site")).toString().toLowerCase(Locale.ROOT);
                // A site key must itself be a registrable-domain site, never a raw host like
                // "evil.example/path" or a bare TLD like "com".
                if (site.length() == 0 || !StringsKt.contains(site, '.', false)) {
                    continue;
                }
                // The site is kept only if AdMatch.registrable leaves it unchanged and
                // isRegistrableOrDeeper accepts it; a site that would be shortened is dropped, not
                // rewritten.
                if (!site.equals(AdMatch.INSTANCE.registrable(site)) || !AdMatch.INSTANCE.isRegistrableOrDeeper(site)) {
                    continue;
                }
                List<OriginRule> targets = rules(obj.optJSONArray("targets"));
                if (!targets.isEmpty()) {
                    redirects.add(new Redirect(site, targets));
                }
            }
        }
        // Embeds and redirects keep the order they had in the JSON.
        return new Data(embeds, redirects);
    }

    public static final class Data {
        public static final Companion Companion = new Companion();
        /**
         * Shared by every blank or unparsable input, so callers can compare against it by
         * identity.
         */
        private static final Data EMPTY = new Data(CollectionsKt.emptyList(), CollectionsKt.emptyList());

        private final List<Embed> embeds;
        private final List<Redirect> redirects;

        public Data(List<Embed> embeds, List<Redirect> redirects) {
            this.embeds = embeds;
            this.redirects = redirects;
        }

        public final List<Embed> getEmbeds() {
            return embeds;
        }

        public final List<Redirect> getRedirects() {
            return redirects;
        }

        public static final class Companion {
            private Companion() {}

            public final Data getEMPTY() {
                return Data.EMPTY;
            }
        }
    }

    public static final class Embed {
        private final List<OriginRule> embedders;
        private final List<OriginRule> frames;

        public Embed(List<OriginRule> embedders, List<OriginRule> frames) {
            this.embedders = embedders;
            this.frames = frames;
        }

        public final List<OriginRule> getEmbedders() {
            return embedders;
        }

        public final List<OriginRule> getFrames() {
            return frames;
        }
    }

    public static final class Redirect {
        private final String site;
        private final List<OriginRule> targets;

        public Redirect(String site, List<OriginRule> targets) {
            this.site = site;
            this.targets = targets;
        }

        public final String getSite() {
            return site;
        }

        public final List<OriginRule> getTargets() {
            return targets;
        }
    }
}
