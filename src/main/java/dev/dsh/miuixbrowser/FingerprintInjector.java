package dev.dsh.miuixbrowser;

import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CollectionFactory;
import kotlin.collections.SetsKt;
import kotlin.enums.EnumEntries;
import unnamed.EnumEntryFactory;
import unnamed.FeatureFlags;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.ResultUtils;
import androidx.webkit.ScriptHandler;
import kotlin.text.StringsKt;
import kotlin.Unit;
import unnamed.WebViewCache;

public final class FingerprintInjector {
    public static final Companion Companion = new Companion();

    public static final int $stable = 8;

    private static final int MAX_RULES_PER_SITE = 8;

    private static final int MAX_EMBEDDERS_PER_SITE = 16;

    /**
     * Caps only unpinned entries in evict; pinned keys never count toward it.
     */
    public static final int MAX_ORIGINS = 16;

    /**
     * ensurePreregistered tries at most this many frame sites per generation.
     */
    public static final int MAX_PINNED = 24;

    private static final Regex SINGLE_USE_PARAMS = new Regex("(?i)[?&#](code|state|token|id_token|access_token|ticket|saml(response|request)?|samlart|nonce|assertion|ssotoken|oauth_token|oauth_verifier)=");

    /**
     * Keys that evict must not remove. register adds to it when pin is true, and clear empties it.
     */
    private final HashSet<String> pinned;

    /**
     * Last AdBlock fingerprint generation seen; syncGeneration clears all state when the current
     * one differs.
     */
    private int generation;

    /**
     * Last non-blank, non-"about:" URL from onPageStarted or prepare. It is volatile because
     * fallbackConfig reads it through the JavaScript bridge, which WebView may call off the UI
     * thread.
     */
    private volatile String topUrl;

    private final WebView webView;

    // access-ordered, so evict() finds the least recently used origin first
    private final LinkedHashMap<String, FingerprintInjector.Registered> handlers;

    /**
     * Set before preregistration runs, so ensurePreregistered works at most once until clear
     * resets it.
     */
    private boolean pinnedReady;

    /**
     * URLs already reloaded under the RELOAD policy, so a landing that stays unprotected is not
     * reloaded in a loop.
     */
    private final HashSet<String> reloaded;

    /**
     * Chooses between the script-registration path and the evaluateJavascript fallback for the
     * lifetime of this instance.
     */
    private final boolean docStartSupported;

    /**
     * Used by the RELOAD policy to load the URL again; it defaults to webView.loadUrl.
     */
    private Function1<String, Unit> loader;

    /**
     * Optional STOP callback; when it is null, the load is stopped without notice.
     */
    private Function1<String, Unit> onUnprotectedBlocked;

    public FingerprintInjector(WebView webView) {
        super();
        this.webView = webView;
        Object supported;
        try {
            supported = FeatureFlags.get("DOCUMENT_START_SCRIPT");
        }
        catch(Throwable e) {
            supported = ResultKt.createFailure(e);
        }

        // A thrown query becomes a failure value here and counts as unsupported; otherwise the
        // flag's value is cast to Boolean.
        this.docStartSupported = (Boolean) (supported instanceof Result.Failure ? Boolean.FALSE : supported);
        this.loader = url -> loadInWebView(this, (String) url);
        this.handlers = new LinkedHashMap<>(16, 0.75f, true);
        this.pinned = new HashSet<>();
        // Starts at the current generation so the first syncGeneration does not clear
        // already-empty state.
        this.generation = AdBlock.INSTANCE.getFingerprintGeneration();
        this.reloaded = new HashSet<>();
        this.topUrl = "";
    }

    /**
     * Removes every installed handler and swallows each failure so one bad handler cannot stop the
     * rest. The generation is left as is, so a value just stored by syncGeneration survives.
     */
    public final void clear() {
        for(Registered registered : this.handlers.values()) {
            try {
                (registered.getHandler()).remove();
            }
            catch(Throwable e) {
                ResultKt.createFailure(e);
            }
        }

        this.handlers.clear();
        this.pinned.clear();
        this.pinnedReady = false;
        this.reloaded.clear();
    }

    /**
     * Checks the generation first, because a stale generation clears state and resets pinnedReady
     * before the once-only check.
     */
    public final void ensurePreregistered() {
        if(!this.docStartSupported) {
            return;
        }

        this.syncGeneration();
        if(this.pinnedReady) {
            return;
        }

        // Set before any register call, so sites that fail here are not retried until the next
        // clear.
        this.pinnedReady = true;
        LinkedHashMap<String, PermissionItem> bySite = new LinkedHashMap<>();
        for(FpPreregistry.Embed embed : FpPreregistry.INSTANCE.data().getEmbeds()) {
            for(OriginRule rule : embed.getFrames()) {
                if(!this.ruleAllowed(rule)) {
                    continue;
                }

                String site = rule.getScheme() + "://" + rule.getSite();
                PermissionItem prereg = bySite.get(site);
                if(prereg == null) {
                    prereg = new PermissionItem(rule.getScheme(), new LinkedHashSet<String>(), new LinkedHashSet<String>());
                    bySite.put(site, prereg);
                }

                ((Set) prereg.rules).add(rule.getText());
                for(OriginRule embedder : embed.getEmbedders()) {
                    ((Set) prereg.embedders).add(embedder.getText());
                }
            }
        }

        int n = 0;
        for(Map.Entry<String, PermissionItem> entry : bySite.entrySet()) {
            String key = entry.getKey();
            PermissionItem prereg = entry.getValue();
            int n1 = n + 1;
            // Caps the sites tried at MAX_PINNED. Sites that register refuses still count toward
            // the cap.
            if(n >= MAX_PINNED) {
                Diag.INSTANCE.log("fingerprint: prereg frame limit 24 reached, rest skipped");
                return;
            }

            // substringAfter recovers the site from the key, or returns the whole key if "://" is
            // absent. pin=true keeps these entries safe from evict.
            this.register((String) prereg.scheme, StringsKt.substringAfter(key, "://", key), (Set<String>) prereg.rules, (Set<String>) prereg.embedders, true);
            n = n1;
        }
    }

    /**
     * Serves only the fallback path. It returns "" when document-start scripts are supported, when
     * topUrl does not parse, or when AdBlock has no config; otherwise it returns
     * "mask|seed|origin".
     */
    public final String fallbackConfig() {
        if(this.docStartSupported) {
            return "";
        }

        WebOrigin origin = WebOrigin.Companion.parse(this.topUrl);
        if(origin == null) {
            return "";
        }

        AdBlock.FpConfig config = AdBlock.INSTANCE.fingerprintConfigFor(origin);
        if(config == null) {
            return "";
        }

        return config.getMask() + "|" + config.getSeed() + "|" + origin.getOrigin();
    }

    /**
     * Collects the embedders of every embed that has a frame with exactly this scheme and site.
     * The break stops at the first matching frame in an embed, so that embed's embedders are added
     * only once.
     */
    private final Set<String> embeddersFor(String scheme, String site, FpPreregistry.Data dataset) {
        LinkedHashSet<String> out = new LinkedHashSet<>();
        for(FpPreregistry.Embed embed : dataset.getEmbeds()) {
            for(OriginRule frame : embed.getFrames()) {
                if(!Intrinsics.areEqual(frame.getScheme(), scheme)) {
                    continue;
                }

                if(!Intrinsics.areEqual(frame.getSite(), site)) {
                    continue;
                }

                for(OriginRule embedder : embed.getEmbedders()) {
                    out.add(embedder.getText());
                }

                break;
            }
        }

        return out;
    }

    // drops least recently used, unpinned handlers until the unpinned ones fit the limit
    private final void evict() {
        // The pinned count is recomputed each pass. Pinned entries never count against the limit
        // of MAX_ORIGINS, so up to MAX_ORIGINS unpinned sites plus any number of pinned ones stay
        // registered.
        while(true) {
            int size = this.handlers.size();
            int pinnedCount = 0;
            for(String key : this.pinned) {
                if(this.handlers.containsKey(key)) {
                    pinnedCount++;
                }
            }

            // For example, 22 handlers with 4 pinned gives 18, which is over 16, so one is evicted
            // and the count is redone; 20 handlers with 5 pinned gives 15, so it stops.
            if(size - pinnedCount <= MAX_ORIGINS) {
                return;
            }

            Map.Entry<String, Registered> oldest = null;
            // Because the map is access-ordered, the first unpinned entry found is the least
            // recently used one.
            for(Map.Entry<String, Registered> entry : this.handlers.entrySet()) {
                if(!this.pinned.contains(entry.getKey())) {
                    oldest = entry;
                    break;
                }
            }

            if(oldest == null) {
                return;
            }

            // The entry leaves the map before its handler is removed, so a failing remove still
            // frees the slot.
            this.handlers.remove(oldest.getKey());
            try {
                (oldest.getValue().getHandler()).remove();
            }
            catch(Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Scans the parsed rules of every registered site. Rule texts that OriginRule.parse rejected
     * are not in parsed, so they never cover anything.
     */
    private final boolean isCovered(WebOrigin wo) {
        for(Registered registered : this.handlers.values()) {
            for(OriginRule rule : registered.getParsed()) {
                if(rule.matches(wo)) {
                    return true;
                }
            }
        }

        return false;
    }

    public final boolean getDocStartSupported() {
        return this.docStartSupported;
    }

    public final Function1<String, Unit> getLoader() {
        return this.loader;
    }

    public final Function1<String, Unit> getOnUnprotectedBlocked() {
        return this.onUnprotectedBlocked;
    }

    /**
     * Order matters here. A generation mismatch only resyncs and returns, because state was just
     * cleared. After that, only configured origins that no rule covers go on to logging and the
     * policy.
     */
    private final void checkLanding(String url, String stage) {
        WebOrigin origin = WebOrigin.Companion.parse(url);
        if(origin == null) {
            return;
        }

        AdBlock adBlock = AdBlock.INSTANCE;
        if(adBlock.getFingerprintGeneration() != this.generation) {
            this.syncGeneration();
            return;
        }

        if(adBlock.fingerprintConfigFor(origin) == null) {
            return;
        }

        if(this.isCovered(origin)) {
            return;
        }

        if(url == null) {
            return;
        }

        Diag.INSTANCE.log("fingerprint: unprotected landing (" + stage + ") " + origin.getOrigin());
        // Registers scripts for this origin so the reload or the next navigation is covered.
        this.prepare(url);
        UnprotectedPolicy policy = UnprotectedPolicy.Companion.fromId(adBlock.getFpUnprotectedPolicy());
        switch(policy) {
            case OBSERVE: {
                return;
            }
            case RELOAD: {
                // single-use URLs (auth codes, tickets) must not be loaded twice
                if(!Companion.looksSingleUse$app(url) && this.markReloaded(url)) {
                    // Stops the current load, then posts the loader so it runs on a later turn of
                    // the message loop. markReloaded returning false means this URL was already
                    // retried.
                    this.webView.stopLoading();
                    this.webView.post(() -> this.loader.invoke(url));
                }

                return;
            }
            case STOP: {
                this.webView.stopLoading();
                Function1<String, Unit> callback = this.onUnprotectedBlocked;
                if(callback == null) {
                    return;
                }

                callback.invoke(url);
                return;
            }
        }
    }

    /**
     * Body of the default loader.
     */
    private static final Unit loadInWebView(FingerprintInjector injector, String url) {
        injector.webView.loadUrl(url);
        return Unit.INSTANCE;
    }

    /**
     * Clears the whole set once it holds more than 32 URLs, so it never exceeds 33. Returns true
     * only when the URL was not yet recorded.
     */
    private final boolean markReloaded(String url) {
        if(this.reloaded.size() > 32) {
            this.reloaded.clear();
        }

        return this.reloaded.add(url);
    }

    /**
     * Merges the new rules and embedders into any existing entry for the key. It returns true when
     * the result is unchanged, newly installed, or over the limit while an older script stays in
     * place. It returns false when nothing is installed for the key.
     */
    private final boolean register(String scheme, String site, Set<String> rules, Set<String> embedders, boolean pin) {
        String key = scheme + "://" + site;
        Registered prev = this.handlers.get(key);
        LinkedHashSet<String> mergedRules = new LinkedHashSet<>();
        LinkedHashSet<String> mergedEmbedders = new LinkedHashSet<>();
        if(prev != null) {
            mergedRules.addAll(prev.getRules());
            mergedEmbedders.addAll(prev.getEmbedders());
        }

        mergedRules.addAll(rules);
        mergedEmbedders.addAll(embedders);
        // Set equality ignores order. For example, existing rules {a} plus incoming {a} is
        // unchanged, so only the pin flag is applied and no reinstall happens.
        boolean changed = prev == null || !Intrinsics.areEqual(prev.getRules(), mergedRules) || !Intrinsics.areEqual(prev.getEmbedders(), mergedEmbedders);
        if(!changed) {
            if(pin) {
                this.pinned.add(key);
            }

            return true;
        }

        // Limits apply to the merged sets: more than 8 rules or 16 embedders. An existing entry
        // keeps its old script.
        if(mergedRules.size() > 8 || mergedEmbedders.size() > 16) {
            Diag.INSTANCE.log("fingerprint: rule limit exceeded for " + key);
            if(prev != null) {
                return true;
            }

            return false;
        }

        AdBlock adBlock = AdBlock.INSTANCE;
        // A site with no AdBlock config gets no script.
        AdBlock.FpConfig config = adBlock.fingerprintSiteConfig(site);
        if(config == null) {
            return false;
        }

        String script = adBlock.fingerprintScriptFor(mergedRules, mergedEmbedders, config);
        if(script.length() == 0) {
            return false;
        }

        Object result;
        try {
            result = WebViewCache.install(this.webView, script, mergedRules);
        }
        catch(Throwable e) {
            result = ResultKt.createFailure(e);
        }

        Throwable failure = ResultUtils.exceptionOrNull(result);
        if(failure != null) {
            Diag.INSTANCE.log("fingerprint: register " + key + " failed " + failure.getMessage());
        }

        // A failure value becomes null here, after its message has been logged.
        ScriptHandler handle = (ScriptHandler) (result instanceof Result.Failure ? null : result);
        if(handle == null) {
            return false;
        }

        // The old handler is removed only after the new one has installed. A failed removal is
        // ignored.
        if(prev != null) {
            Object removal;
            try {
                (prev.getHandler()).remove();
                removal = Unit.INSTANCE;
            }
            catch(Throwable e) {
                removal = ResultKt.createFailure(e);
            }

            ResultUtils.getOrNull(removal);
        }

        // Rule texts that do not parse stay in the stored rules but are left out of parsed, which
        // isCovered uses.
        ArrayList<OriginRule> parsed = new ArrayList<>();
        for(String text : mergedRules) {
            OriginRule rule = OriginRule.Companion.parse(text);
            if(rule == null) {
                continue;
            }

            parsed.add(rule);
        }

        Registered registered = new Registered(handle, mergedRules, parsed, mergedEmbedders);
        this.handlers.put(key, registered);
        if(pin) {
            this.pinned.add(key);
        }

        // Runs after every newly installed entry, so unpinned entries stay within MAX_ORIGINS.
        this.evict();
        return true;
    }

    /**
     * Rejects a rule whose host is exempt. A wildcard rule is also rejected when fpExemptUnder
     * reports an exemption under its site.
     */
    private final boolean ruleAllowed(OriginRule rule) {
        AdBlock adBlock = AdBlock.INSTANCE;
        if(adBlock.isFingerprintExempt(rule.getHost())) {
            return false;
        }

        if(rule.getWildcard() && adBlock.fpExemptUnder(rule.getSite())) {
            return false;
        }

        return true;
    }

    // rules for the registrable domain and its subdomains; skipped for IP literals and explicit ports
    private final Set<String> siblingRules(WebOrigin wo) {
        String host = wo.getHost();
        // Skips hosts with an explicit port and bracketed hosts. The loop finds the first
        // character that is neither a digit nor a dot; a host made only of digits and dots never
        // gets there and yields an empty set.
        if(wo.getPort() == -1 && !StringsKt.startsWith(host, "[", false)) {
            for(int i = 0; i < host.length(); i++) {
                char c = host.charAt(i);
                if(!Character.isDigit(c) && c != '.') {
                    AdMatch adMatch = AdMatch.INSTANCE;
                    String registrable = adMatch.registrable(host);
                    if(adMatch.isRegistrableOrDeeper(registrable)) {
                        AdBlock adBlock = AdBlock.INSTANCE;
                        if(!adBlock.isFingerprintExempt(registrable) && !adBlock.fpExemptUnder(registrable)) {
                            LinkedHashSet<String> siblings = new LinkedHashSet<>();
                            siblings.add(wo.getScheme() + "://" + registrable);
                            siblings.add(wo.getScheme() + "://*." + registrable);
                            return siblings;
                        }
                    }

                    // Only the first qualifying character triggers the check; failing any test
                    // falls through to the empty set.
                    break;
                }
            }
        }

        return SetsKt.emptySet();
    }

    /**
     * On a generation change, stores the new value and then clears, dropping every handler and
     * pinned key.
     */
    private final void syncGeneration() {
        int current = AdBlock.INSTANCE.getFingerprintGeneration();
        if(current == this.generation) {
            return;
        }

        this.generation = current;
        this.clear();
    }

    public final void onCommitted(String url) {
        if(!this.docStartSupported) {
            return;
        }

        this.checkLanding(url, "commit");
    }

    /**
     * With document-start support, it checks coverage and then prepares. Without it, it evaluates
     * AdBlock's whole script at page start, and only for origins AdBlock has a config for.
     */
    public final void onPageStarted(String url) {
        if(url != null && !StringsKt.isBlank(url) && !StringsKt.startsWith(url, "about:", true)) {
            this.topUrl = url;
        }

        if(this.docStartSupported) {
            this.checkLanding(url, "start");
            this.prepare(url);
            return;
        }

        WebOrigin origin = WebOrigin.Companion.parse(url);
        if(origin == null) {
            return;
        }

        if(AdBlock.INSTANCE.fingerprintConfigFor(origin) == null) {
            return;
        }

        String js = AdBlock.INSTANCE.fingerprintJs();
        if(js.length() <= 0) {
            return;
        }

        this.webView.evaluateJavascript(js, null);
    }

    public final void prepare(String url) {
        // topUrl is updated even without document-start support, because fallbackConfig depends on
        // it.
        if(url != null && !StringsKt.isBlank(url) && !StringsKt.startsWith(url, "about:", true)) {
            this.topUrl = url;
        }

        if(!this.docStartSupported) {
            return;
        }

        WebOrigin origin = WebOrigin.Companion.parse(url);
        if(origin == null) {
            return;
        }

        // Resyncs and preregisters before checking config, so pinned frame sites are in place for
        // any origin.
        this.syncGeneration();
        this.ensurePreregistered();
        if(AdBlock.INSTANCE.fingerprintConfigFor(origin) == null) {
            return;
        }

        FpPreregistry.Data data = FpPreregistry.INSTANCE.data();
        // The registrable domain both selects the redirect entries and becomes the site key for
        // this origin.
        String registrable = AdMatch.INSTANCE.registrable(origin.getHost());
        for(FpPreregistry.Redirect redirect : data.getRedirects()) {
            if(!Intrinsics.areEqual(redirect.getSite(), registrable)) {
                continue;
            }

            for(OriginRule rule : redirect.getTargets()) {
                this.registerRule(rule, false);
            }
        }

        LinkedHashSet<String> rules = new LinkedHashSet<>();
        rules.add(origin.getOrigin());
        rules.addAll(this.siblingRules(origin));
        this.register(origin.getScheme(), registrable, rules, this.embeddersFor(origin.getScheme(), registrable, data), false);
    }

    /**
     * Registers one rule text with no embedders, keyed by the rule's own scheme and site.
     */
    private final void registerRule(OriginRule rule, boolean pin) {
        if(!this.ruleAllowed(rule)) {
            return;
        }

        this.register(rule.getScheme(), rule.getSite(), CollectionFactory.setOf(rule.getText()), SetsKt.emptySet(), pin);
    }

    /**
     * offset is relative to the current history index; for example, index 3 with offset -1
     * prepares item 2. An out-of-range index does nothing, and any exception is swallowed.
     */
    public final void prepareHistory(int offset) {
        try {
            WebBackForwardList history = this.webView.copyBackForwardList();
            int index = history.getCurrentIndex() + offset;
            if(index < 0 || index >= history.getSize()) {
                return;
            }

            WebHistoryItem item = history.getItemAtIndex(index);
            this.prepare(item == null ? null : item.getUrl());
        }
        catch(Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    public final void setLoader(Function1<String, Unit> v) {
        this.loader = v;
    }

    public final void setOnUnprotectedBlocked(Function1<String, Unit> v) {
        this.onUnprotectedBlocked = v;
    }

    public static final class Companion {
        private Companion() {}

        public final boolean looksSingleUse$app(String url) {
            return FingerprintInjector.SINGLE_USE_PARAMS.containsMatchIn(url);
        }
    }

    /**
     * One installed script per site key. rules and embedders are kept for merging in register, and
     * parsed is kept for isCovered.
     */
    private static final class Registered {
        private final Set<String> embedders;

        private final ScriptHandler handler;

        private final List<OriginRule> parsed;

        private final Set<String> rules;

        public Registered(ScriptHandler handler, Set<String> rules, List<OriginRule> parsed, Set<String> embedders) {
            super();
            this.handler = handler;
            this.rules = rules;
            this.parsed = parsed;
            this.embedders = embedders;
        }

        public final Set<String> getEmbedders() {
            return this.embedders;
        }

        public final ScriptHandler getHandler() {
            return this.handler;
        }

        public final List<OriginRule> getParsed() {
            return this.parsed;
        }

        public final Set<String> getRules() {
            return this.rules;
        }
    }

    public enum UnprotectedPolicy {
        OBSERVE(0),
        RELOAD(1),
        STOP(2);

        private static final EnumEntries<UnprotectedPolicy> $ENTRIES = EnumEntryFactory.of(values());
        public static final Companion Companion = new Companion();
        private final int id;

        UnprotectedPolicy(int id) {
            this.id = id;
        }

        public static EnumEntries<UnprotectedPolicy> getEntries() {
            return $ENTRIES;
        }

        public final int getId() {
            return id;
        }

        public static final class Companion {
            private Companion() {}

            // unknown ids fall back to OBSERVE
            public final UnprotectedPolicy fromId(int id) {
                Iterator iterator = UnprotectedPolicy.getEntries().iterator();
                while(iterator.hasNext()) {
                    UnprotectedPolicy policy = (UnprotectedPolicy) iterator.next();
                    if(policy.getId() == id) {
                        return policy;
                    }
                }

                return UnprotectedPolicy.OBSERVE;
            }
        }
    }


    /**
     * One preregistered frame site: its scheme, the frame rules and the embedders collected for it.
     */
    private static final class PermissionItem {
        final String scheme;

        /**
         * ensurePreregistered passes LinkedHashSets, so duplicate texts collapse and first-seen
         * order is kept.
         */
        final Set<String> rules;

        final Set<String> embedders;

        PermissionItem(String scheme, Set<String> rules, Set<String> embedders) {
            this.scheme = scheme;
            this.rules = rules;
            this.embedders = embedders;
        }
    }
}
