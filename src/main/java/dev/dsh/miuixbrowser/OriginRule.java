/*
 * Represents a web origin rule, either an exact scheme, host and port or a wildcard that covers
 * subdomains of a host. parse accepts user text only when it names a bare http or https host with
 * an optional port, and leaves further validation to WebOrigin.parse; exact builds a rule from an
 * existing origin. The constructor builds a canonical text once, and equals, hashCode and toString
 * all rest on it. matches compares a candidate origin's scheme, port and host against the rule.
 */
package dev.dsh.miuixbrowser;

import java.util.Locale;

import unnamed.CharUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import unnamed.StringUtils;
import unnamed.SwitchUtil;

public final class OriginRule {
    private final String scheme;
    private final String host;
    private final int port;
    private final boolean wildcard;
    private final String text;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 0;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Never yields a wildcard; copies scheme, host and port as the WebOrigin reports them.
         */
        public final OriginRule exact(WebOrigin webOrigin) {
            webOrigin.getClass();
            return new OriginRule(webOrigin.getScheme(), webOrigin.getHost(), webOrigin.getPort(), false, null);
        }

        /**
         * Returns null for null input and for any text that is not a bare origin, instead of
         * throwing.
         */
        public final OriginRule parse(String input) {
            if (input == null) {
                return null;
            }
            String lowercase = StringsKt.trim(input).toString().toLowerCase(Locale.ROOT);
            lowercase.getClass();
            int i = StringUtils.indexOfString(lowercase, "://", 0, false, 6);
            // Index 0 means an empty scheme and a negative index means no "://"; both are
            // rejected.
            if (i < 1) {
                return null;
            }
            String scheme = lowercase.substring(0, i);
            if (!scheme.equals("http") && !scheme.equals("https")) {
                return null;
            }
            int hostStart = i + 3;
            String substring = lowercase.substring(hostStart);
            if (substring.length() == 0) {
                return null;
            }
            int length = substring.length();
            int index = 0;
            // Everything after "://" must be host and optional port: a path, query, fragment, user
            // info or whitespace anywhere rejects the input.
            while (index < length) {
                char cc = substring.charAt(index);
                if (cc != '/' && cc != '?' && cc != '#' && cc != '@' && !CharUtils.isWhitespace(cc)) {
                    index++;
                } else {
                    return null;
                }
            }
            // Only a leading "*." marks a wildcard; it is stripped so WebOrigin.parse sees a plain
            // host, and any '*' left behind rejects the input.
            boolean isWildcard = StringsKt.startsWith(substring, "*.", false);
            if (isWildcard) {
                substring = substring.substring(2);
            }
            if (StringsKt.contains(substring, '*', false)) {
                return null;
            }
            WebOrigin origin = WebOrigin.Companion.parse(scheme + "://" + substring);
            if (origin == null) {
                return null;
            }
            if (isWildcard) {
                // Wildcards are not allowed on IP literals or public suffixes
                String host = origin.getHost();
                if (StringsKt.startsWith(host, "[", false)) {
                    return null;
                }
                int hostLength = host.length();
                int j = 0;
                // Returns null when every character is a digit or dot, so "*.10.0.0.1" is refused.
                // At the first other character, the whole host must pass isRegistrableOrDeeper.
                while (true) {
                    if (j < hostLength) {
                        char cc2 = host.charAt(j);
                        if (Character.isDigit(cc2) || cc2 == '.') {
                            j++;
                        } else if (AdMatch.INSTANCE.isRegistrableOrDeeper(host)) {
                            break;
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
            }
            // Stores the host as WebOrigin reports it, without the "*." prefix.
            return new OriginRule(origin.getScheme(), origin.getHost(), origin.getPort(), isWildcard, null);
        }
    }

    private OriginRule(String scheme, String host, int port, boolean wildcard) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.wildcard = wildcard;
        StringBuilder sb = new StringBuilder();
        sb.append(scheme);
        sb.append("://");
        if (wildcard) {
            sb.append("*.");
        }
        sb.append(host);
        if (port != -1) {
            sb.append(':');
            sb.append(port);
        }
        this.text = sb.toString();
    }

    public OriginRule(String scheme, String host, int port, boolean wildcard, DefaultConstructorMarker marker) {
        this(scheme, host, port, wildcard);
    }

    public final String getHost() {
        return this.host;
    }

    public final int getPort() {
        return this.port;
    }

    public final String getScheme() {
        return this.scheme;
    }

    /**
     * Gives the registrable part of the stored host, which for a wildcard rule is the host without
     * "*.".
     */
    public final String getSite() {
        return AdMatch.INSTANCE.registrable(this.host);
    }

    public final String getText() {
        return this.text;
    }

    public final boolean getWildcard() {
        return this.wildcard;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof OriginRule) && SwitchUtil.areEqual(((OriginRule) other).text, this.text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    public final boolean matches(WebOrigin webOrigin) {
        webOrigin.getClass();
        // Scheme and port must match exactly in both modes, so a rule with port -1 only matches
        // origins reporting -1.
        if (!SwitchUtil.areEqual(webOrigin.getScheme(), this.scheme) || webOrigin.getPort() != this.port) {
            return false;
        }
        if (this.wildcard) {
            // The leading dot means "*.example.com" matches "a.example.com" and "x.a.example.com"
            // but not "example.com" or "badexample.com".
            return StringsKt.endsWith(webOrigin.getHost(), "." + this.host, false);
        }
        return SwitchUtil.areEqual(webOrigin.getHost(), this.host);
    }

    @Override
    public String toString() {
        return this.text;
    }
}
