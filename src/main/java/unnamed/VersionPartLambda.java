/*
 * Turns one regex match into a Long by delegating to UpdateCheckerKt.invokeVersionPart. kind is
 * fixed at construction, and invoke does not branch on it.
 */
package unnamed;

import dev.dsh.miuixbrowser.UpdateCheckerKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/** A run of digits as a number (kind 23). */
public final class VersionPartLambda implements Function1<MatchResult, Long> {
    public final byte kind;

    public VersionPartLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Long invoke(MatchResult match) {
        return UpdateCheckerKt.invokeVersionPart(match);
    }
}
