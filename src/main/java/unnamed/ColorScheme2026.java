/*
 * Each role getter describes a named color role through small function objects and passes it to
 * SpecVersions.extend together with the parent's role under SPEC_2026. The static helpers do the
 * tone arithmetic. solveTone walks tone in steps of one in HCT space, looking for a requested
 * chroma. getContainerTone and getSurfaceTone clamp its answer into a window, and tonePoints maps
 * a tone to a fixed ToneCurve. Function objects built from SchemeToneFunctions or
 * SchemeColorFunctions are given this scheme before use, and the four dim roles are derived from
 * this class's own base roles.
 */
package unnamed;

public final class ColorScheme2026 extends BaseColorSpec {
    /**
     * Starts at defaultTone and steps by one, downward when searchDirection is true and upward
     * otherwise. It returns the tone whose HCT color gave the highest chroma for the hue and
     * requested chroma. If the starting color already reaches colorChroma, defaultTone comes back
     * at once. The range test runs before each step, so the last tone tried can be one past
     * 0..100, for example -1.0 when searching down from 0.0.
     */
    public static double solveTone(double hue, double colorChroma, double defaultTone, boolean searchDirection) {
        HctColor bestColor = CheckboxRow.toHct(hue, colorChroma, defaultTone);
        double bestTone = defaultTone;
        // Step the tone until the chroma is reached or the tone leaves 0..100
        while (bestColor.chroma < colorChroma && !(defaultTone < 0.0) && !(defaultTone > 100.0)) {
            defaultTone += searchDirection ? -1.0 : 1.0;
            HctColor newColor = CheckboxRow.toHct(hue, colorChroma, defaultTone);
            // Only a strictly higher chroma replaces the best, so among tones with equal chroma
            // the one nearest the start wins.
            if (bestColor.chroma < newColor.chroma) {
                bestTone = defaultTone;
                bestColor = newColor;
            }
        }
        return bestTone;
    }

    /**
     * Eight exact tones (1.5, 3, 4.5, 6, 7, 9, 11, 21) map to fixed four-value curves, and any
     * other tone gives (tone, tone, 7.0, 21.0). Matching uses exact double equality, so 4.5 yields
     * (4.5, 4.5, 7.0, 11.0) while 4.6 falls through to (4.6, 4.6, 7.0, 21.0).
     */
    public static ToneCurve tonePoints(double tone) {
        if (tone == 1.5) return new ToneCurve(1.5, 1.5, 3.0, 5.5);
        if (tone == 3.0) return new ToneCurve(3.0, 3.0, 4.5, 7.0);
        if (tone == 4.5) return new ToneCurve(4.5, 4.5, 7.0, 11.0);
        if (tone == 6.0) return new ToneCurve(6.0, 6.0, 7.0, 11.0);
        if (tone == 7.0) return new ToneCurve(7.0, 7.0, 11.0, 21.0);
        if (tone == 9.0) return new ToneCurve(9.0, 9.0, 11.0, 21.0);
        if (tone == 11.0) return new ToneCurve(11.0, 11.0, 21.0, 21.0);
        if (tone == 21.0) return new ToneCurve(21.0, 21.0, 21.0, 21.0);
        return new ToneCurve(tone, tone, 7.0, 21.0);
    }

    /**
     * Searches downward from tone 100 for the source color, then clamps into a window chosen by
     * two bits of index. Bit 2 lowers the floor from 61 to 0, and bit 4 raises the ceiling from 90
     * to 100. For example, with index 0 a solved 97 becomes 90, while with index 6 it stays 97.
     */
    public static double getContainerTone(ColorScheme2026 scheme, PaletteSource sourceColor, int index) {
        boolean isDisabled = (index & 2) != 0;
        double baseTone = isDisabled ? 0.0 : 61.0;
        double maxTone = (index & 4) != 0 ? 100.0 : 90.0;
        // A multiplier of 1.0, so the requested chroma is the source chroma unchanged.
        double isNormal = 1.0;
        double solvedTone = solveTone(sourceColor.hue, sourceColor.chroma * isNormal, 100.0, true);
        return MathUtil.clamp(solvedTone, baseTone, maxTone);
    }

    /**
     * Searches upward from tone 0. The clamp to 0..100 catches the one-step overshoot solveTone
     * can return, such as 101.
     */
    public static double getSurfaceTone(PaletteSource sourceColor) {
        double solvedTone = solveTone(sourceColor.hue, sourceColor.chroma, 0.0, false);
        return MathUtil.clamp(solvedTone, 0.0, 100.0);
    }

    /**
     * Scheme-bound tone functions of kinds 1 and 2 fill the third and fourth slots. Each is given
     * this scheme right after construction, before the role is built.
     */
    @Override
    public final ColorRole getSecondaryContainer() {
        var schemeFn = new SchemeToneFunctions((byte) 1);
        schemeFn.scheme = this;
        var schemeFn2 = new SchemeToneFunctions((byte) 2);
        schemeFn2.scheme = this;
        var spec = new ColorRole("secondary_container",
                new StaticRoleFunctions((byte) 1),
                null,
                schemeFn,
                schemeFn2,
                null,
                new StaticRoleFunctions((byte) 2),
                null,
                840);
        return SpecVersions.extend(super.getSecondaryContainer(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Built only from static functions (kinds 26 and 27) in the first and fourth slots, so this
     * role's content does not vary with the scheme instance. Each call allocates a new role.
     */
    @Override
    public final ColorRole getSurface() {
        var spec = new ColorRole("surface",
                new StaticColorFunctions((byte) 26),
                null,
                null,
                new StaticColorFunctions((byte) 27),
                null,
                null,
                null,
                984);
        return SpecVersions.extend(super.getSurface(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Fills slots one, two and four and ends with 976, like the other surface roles. The first
     * slot comes from StaticRoleFunctions and the other two from StaticColorFunctions.
     */
    @Override
    public final ColorRole getSurfaceBright() {
        var spec = new ColorRole("surface_bright",
                new StaticRoleFunctions((byte) 26),
                new StaticColorFunctions((byte) 20),
                null,
                new StaticColorFunctions((byte) 21),
                null,
                null,
                null,
                976);
        return SpecVersions.extend(super.getSurfaceBright(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Puts two StaticRoleFunctions kinds (19, 27) in the first two slots and StaticColorFunctions
     * kind 22 in the fourth; no slot refers to this scheme.
     */
    @Override
    public final ColorRole getSurfaceContainer() {
        var spec = new ColorRole("surface_container",
                new StaticRoleFunctions((byte) 19),
                new StaticRoleFunctions((byte) 27),
                null,
                new StaticColorFunctions((byte) 22),
                null,
                null,
                null,
                976);
        return SpecVersions.extend(super.getSurfaceContainer(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * All three filled slots use StaticToneFunctions, with consecutive kinds 18, 19 and 20 in
     * slots one, two and four.
     */
    @Override
    public final ColorRole getSurfaceContainerHigh() {
        var spec = new ColorRole("surface_container_high",
                new StaticToneFunctions((byte) 18),
                new StaticToneFunctions((byte) 19),
                null,
                new StaticToneFunctions((byte) 20),
                null,
                null,
                null,
                976);
        return SpecVersions.extend(super.getSurfaceContainerHigh(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Uses StaticRoleFunctions kinds 5, 6 and 7 in the same slot layout and with the same trailing
     * 976 as the other surface container roles.
     */
    @Override
    public final ColorRole getSurfaceContainerHighest() {
        var spec = new ColorRole("surface_container_highest",
                new StaticRoleFunctions((byte) 5),
                new StaticRoleFunctions((byte) 6),
                null,
                new StaticRoleFunctions((byte) 7),
                null,
                null,
                null,
                976);
        return SpecVersions.extend(super.getSurfaceContainerHighest(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Uses StaticRoleFunctions kinds 20, 21 and 22 in slots one, two and four. No function is
     * scheme-bound, so only super.getSurfaceDim() can differ between instances.
     */
    @Override
    public final ColorRole getSurfaceDim() {
        var spec = new ColorRole("surface_dim",
                new StaticRoleFunctions((byte) 20),
                new StaticRoleFunctions((byte) 21),
                null,
                new StaticRoleFunctions((byte) 22),
                null,
                null,
                null,
                976);
        return SpecVersions.extend(super.getSurfaceDim(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Scheme-bound tone functions sit in the third and seventh slots, and static ones in the
     * first, fourth and sixth. The same filled positions and trailing 584 recur in getPrimary,
     * getSecondary, getError and getPrimaryFixedDim.
     */
    @Override
    public final ColorRole getTertiary() {
        var schemeFn = new SchemeToneFunctions((byte) 13);
        schemeFn.scheme = this;
        var schemeFn2 = new SchemeToneFunctions((byte) 14);
        schemeFn2.scheme = this;
        var spec = new ColorRole("tertiary",
                new StaticRoleFunctions((byte) 23),
                null,
                schemeFn,
                new StaticRoleFunctions((byte) 24),
                null,
                new StaticRoleFunctions((byte) 25),
                schemeFn2,
                584);
        return SpecVersions.extend(super.getTertiary(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Has one scheme-bound color function (kind 19) in the third slot and static tone functions in
     * the first, fourth and sixth. These positions and the trailing 840 are shared by every
     * container role here and by primary_fixed.
     */
    @Override
    public final ColorRole getTertiaryContainer() {
        var schemeFn = new SchemeColorFunctions((byte) 19);
        schemeFn.scheme = this;
        var spec = new ColorRole("tertiary_container",
                new StaticToneFunctions((byte) 3),
                null,
                schemeFn,
                new StaticToneFunctions((byte) 4),
                null,
                new StaticToneFunctions((byte) 5),
                null,
                840);
        return SpecVersions.extend(super.getTertiaryContainer(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Based on this class's own getError(), so it starts from the 2026-extended error role rather
     * than the parent's. It is renamed error_dim with 1022 as the last argument, and edits to
     * getError carry over here.
     */
    @Override public final ColorRole getErrorDim() {
        var spec = ColorRole.copy(getError(), "error_dim", null, null, null, null, null, null, null, null, 1022);
        return SpecVersions.extend(super.getErrorDim(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Derived the same way as getErrorDim, but from this class's getPrimary().
     */
    @Override public final ColorRole getPrimaryDim() {
    var spec = ColorRole.copy(getPrimary(), "primary_dim", null, null, null, null, null, null, null, null, 1022);
        return SpecVersions.extend(super.getPrimaryDim(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Derived the same way as getErrorDim, but from this class's getSecondary().
     */
    @Override public final ColorRole getSecondaryDim() {
        var spec = ColorRole.copy(getSecondary(), "secondary_dim", null, null, null, null, null, null, null, null, 1022);
        return SpecVersions.extend(super.getSecondaryDim(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Derived the same way as getErrorDim, but from this class's getTertiary().
     */
    @Override public final ColorRole getTertiaryDim() {
        var spec = ColorRole.copy(getTertiary(), "tertiary_dim", null, null, null, null, null, null, null, null, 1022);
        return SpecVersions.extend(super.getTertiaryDim(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Three separately built scheme-bound color functions (kinds 14, 20, 25) fill slots three,
     * four and seven. A function added here without the scheme assignment would carry a null
     * scheme.
     */
    @Override public final ColorRole getError() {
        var schemeFn = new SchemeColorFunctions((byte) 14);
        schemeFn.scheme = this;
        var schemeFn2 = new SchemeColorFunctions((byte) 20);
        schemeFn2.scheme = this;
        var schemeFn3 = new SchemeColorFunctions((byte) 25);
        schemeFn3.scheme = this;
        var spec = new ColorRole("error",
                new StaticColorFunctions((byte) 19),
                null,
                schemeFn,
                schemeFn2,
                null,
                new StaticToneFunctions((byte) 13),
                schemeFn3,
                584);
        return SpecVersions.extend(super.getError(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Scheme-bound tone kinds 3 and 4 fill slots three and four, and static role kinds 3 and 4
     * fill slots one and six.
     */
    @Override public final ColorRole getErrorContainer() {
        var schemeFn = new SchemeToneFunctions((byte) 3);
        schemeFn.scheme = this;
        var schemeFn2 = new SchemeToneFunctions((byte) 4);
        schemeFn2.scheme = this;
        var spec = new ColorRole("error_container",
                new StaticRoleFunctions((byte) 3),
                null,
                schemeFn,
                schemeFn2,
                null,
                new StaticRoleFunctions((byte) 4),
                null,
                840);
        return SpecVersions.extend(super.getErrorContainer(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * The non-surface on_* roles share one layout: a static function first, one scheme-bound
     * function third, a static function sixth, and 876 last. Here the scheme-bound function is
     * tone kind 7.
     */
    @Override public final ColorRole getOnError() {
        var schemeFn = new SchemeToneFunctions((byte) 7);
        schemeFn.scheme = this;
        var spec = new ColorRole("on_error",
                new StaticRoleFunctions((byte) 10),
                null,
                schemeFn,
                null,
                null,
                new StaticRoleFunctions((byte) 11),
                null,
                876);
        return SpecVersions.extend(super.getOnError(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Same layout as on_error, with tone kind 6 as the scheme-bound function.
     */
    @Override public final ColorRole getOnErrorContainer() {
        var schemeFn = new SchemeToneFunctions((byte) 6);
        schemeFn.scheme = this;
        var spec = new ColorRole("on_error_container",
                new StaticRoleFunctions((byte) 8),
                null,
                schemeFn,
                null,
                null,
                new StaticRoleFunctions((byte) 9),
                null,
                876);
        return SpecVersions.extend(super.getOnErrorContainer(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Puts a StaticToneFunctions first slot (kind 28) and a StaticRoleFunctions sixth slot (kind
     * 12) around scheme-bound tone kind 5.
     */
    @Override public final ColorRole getOnPrimary() {
        var schemeFn = new SchemeToneFunctions((byte) 5);
        schemeFn.scheme = this;
        var spec = new ColorRole("on_primary",
                new StaticToneFunctions((byte) 28),
                null,
                schemeFn,
                null,
                null,
                new StaticRoleFunctions((byte) 12),
                null,
                876);
        return SpecVersions.extend(super.getOnPrimary(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Static tone kinds 24 and 25 surround scheme-bound color kind 27.
     */
    @Override public final ColorRole getOnPrimaryContainer() {
        var schemeFn = new SchemeColorFunctions((byte) 27);
        schemeFn.scheme = this;
        var spec = new ColorRole("on_primary_container",
                new StaticToneFunctions((byte) 24),
                null,
                schemeFn,
                null,
                null,
                new StaticToneFunctions((byte) 25),
                null,
                876);
        return SpecVersions.extend(super.getOnPrimaryContainer(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Static tone kinds 6 and 7 surround scheme-bound color kind 21.
     */
    @Override public final ColorRole getOnPrimaryFixed() {
        var schemeFn = new SchemeColorFunctions((byte) 21);
        schemeFn.scheme = this;
        var spec = new ColorRole("on_primary_fixed",
                new StaticToneFunctions((byte) 6),
                null,
                schemeFn,
                null,
                null,
                new StaticToneFunctions((byte) 7),
                null,
                876);
        return SpecVersions.extend(super.getOnPrimaryFixed(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Scheme-bound tone kind 0 sits between static tone kind 29 in the first slot and static role
     * kind 0 in the sixth.
     */
    @Override public final ColorRole getOnSecondary() {
        var schemeFn = new SchemeToneFunctions((byte) 0);
        schemeFn.scheme = this;
        var spec = new ColorRole("on_secondary",
                new StaticToneFunctions((byte) 29),
                null,
                schemeFn,
                null,
                null,
                new StaticRoleFunctions((byte) 0),
                null,
                876);
        return SpecVersions.extend(super.getOnSecondary(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Static role kinds 15 and 16 surround scheme-bound tone kind 9.
     */
    @Override public final ColorRole getOnSecondaryContainer() {
        var schemeFn = new SchemeToneFunctions((byte) 9);
        schemeFn.scheme = this;
        var spec = new ColorRole("on_secondary_container",
                new StaticRoleFunctions((byte) 15),
                null,
                schemeFn,
                null,
                null,
                new StaticRoleFunctions((byte) 16),
                null,
                876);
        return SpecVersions.extend(super.getOnSecondaryContainer(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * The surface-facing roles (on_surface, on_surface_variant, outline, outline_variant) also
     * fill the second slot and end with 868 instead of 876. Here all three static slots come from
     * StaticColorFunctions kinds 23 to 25.
     */
    @Override public final ColorRole getOnSurface() {
        var schemeFn = new SchemeColorFunctions((byte) 12);
        schemeFn.scheme = this;
        var spec = new ColorRole("on_surface",
                new StaticColorFunctions((byte) 23),
                new StaticColorFunctions((byte) 24),
                schemeFn,
                null,
                null,
                new StaticColorFunctions((byte) 25),
                null,
                868);
        return SpecVersions.extend(super.getOnSurface(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Static tone kinds 15, 16 and 17 fill slots one, two and six around scheme-bound color kind
     * 24.
     */
    @Override public final ColorRole getOnSurfaceVariant() {
        var schemeFn = new SchemeColorFunctions((byte) 24);
        schemeFn.scheme = this;
        var spec = new ColorRole("on_surface_variant",
                new StaticToneFunctions((byte) 15),
                new StaticToneFunctions((byte) 16),
                schemeFn,
                null,
                null,
                new StaticToneFunctions((byte) 17),
                null,
                868);
        return SpecVersions.extend(super.getOnSurfaceVariant(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Static role kinds 13 and 14 surround scheme-bound tone kind 8, in the on_error layout.
     */
    @Override public final ColorRole getOnTertiaryContainer() {
        var schemeFn = new SchemeToneFunctions((byte) 8);
        schemeFn.scheme = this;
        var spec = new ColorRole("on_tertiary_container",
                new StaticRoleFunctions((byte) 13),
                null,
                schemeFn,
                null,
                null,
                new StaticRoleFunctions((byte) 14),
                null,
                876);
        return SpecVersions.extend(super.getOnTertiaryContainer(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Static tone kinds 11, 12 and 14 fill slots one, two and six, with scheme-bound color kind 23
     * in the third.
     */
    @Override public final ColorRole getOutline() {
        var schemeFn = new SchemeColorFunctions((byte) 23);
        schemeFn.scheme = this;
        var spec = new ColorRole("outline",
                new StaticToneFunctions((byte) 11),
                new StaticToneFunctions((byte) 12),
                schemeFn,
                null,
                null,
                new StaticToneFunctions((byte) 14),
                null,
                868);
        return SpecVersions.extend(super.getOutline(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Static tone kinds 21, 22 and 23 surround scheme-bound color kind 26.
     */
    @Override public final ColorRole getOutlineVariant() {
        var schemeFn = new SchemeColorFunctions((byte) 26);
        schemeFn.scheme = this;
        var spec = new ColorRole("outline_variant",
                new StaticToneFunctions((byte) 21),
                new StaticToneFunctions((byte) 22),
                schemeFn,
                null,
                null,
                new StaticToneFunctions((byte) 23),
                null,
                868);
        return SpecVersions.extend(super.getOutlineVariant(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Its result also feeds getPrimaryDim. Scheme-bound color kinds 13 and 15 occupy slots three
     * and seven, and static functions occupy slots one, four and six.
     */
    @Override public final ColorRole getPrimary() {
        var schemeFn = new SchemeColorFunctions((byte) 13);
        schemeFn.scheme = this;
        var schemeFn2 = new SchemeColorFunctions((byte) 15);
        schemeFn2.scheme = this;
        var spec = new ColorRole("primary",
                new StaticColorFunctions((byte) 28),
                null,
                schemeFn,
                new StaticColorFunctions((byte) 29),
                null,
                new StaticToneFunctions((byte) 0),
                schemeFn2,
                584);
        return SpecVersions.extend(super.getPrimary(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Container layout with static tone kinds 8, 9 and 10 and one scheme-bound color function of
     * kind 22.
     */
    @Override public final ColorRole getPrimaryContainer() {
        var schemeFn = new SchemeColorFunctions((byte) 22);
        schemeFn.scheme = this;
        var spec = new ColorRole("primary_container",
                new StaticToneFunctions((byte) 8),
                null,
                schemeFn,
                new StaticToneFunctions((byte) 9),
                null,
                new StaticToneFunctions((byte) 10),
                null,
                840);
        return SpecVersions.extend(super.getPrimaryContainer(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Both the third and fourth slots are scheme-bound color functions (kinds 28 and 29), whereas
     * primary_container has a static fourth slot.
     */
    @Override public final ColorRole getPrimaryFixed() {
        var schemeFn = new SchemeColorFunctions((byte) 28);
        schemeFn.scheme = this;
        var schemeFn2 = new SchemeColorFunctions((byte) 29);
        schemeFn2.scheme = this;
        var spec = new ColorRole("primary_fixed",
                new StaticToneFunctions((byte) 26),
                null,
                schemeFn,
                schemeFn2,
                null,
                new StaticToneFunctions((byte) 27),
                null,
                840);
        return SpecVersions.extend(super.getPrimaryFixed(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Scheme-bound tone kinds 10, 11 and 12 fill slots three, four and seven. This gives
     * primary_fixed_dim the 584 layout of primary, secondary and error rather than the 840 of
     * primary_fixed.
     */
    @Override public final ColorRole getPrimaryFixedDim() {
        var schemeFn = new SchemeToneFunctions((byte) 10);
        schemeFn.scheme = this;
        var schemeFn2 = new SchemeToneFunctions((byte) 11);
        schemeFn2.scheme = this;
        var schemeFn3 = new SchemeToneFunctions((byte) 12);
        schemeFn3.scheme = this;
        var spec = new ColorRole("primary_fixed_dim",
                new StaticRoleFunctions((byte) 17),
                null,
                schemeFn,
                schemeFn2,
                null,
                new StaticRoleFunctions((byte) 18),
                schemeFn3,
                584);
        return SpecVersions.extend(super.getPrimaryFixedDim(), SpecVersion.SPEC_2026, spec);
    }

    /**
     * Source of getSecondaryDim. Scheme-bound color kinds 16, 17 and 18 fill slots three, four and
     * seven, and static tone kinds 1 and 2 fill slots one and six.
     */
    @Override public final ColorRole getSecondary() {
        var schemeFn = new SchemeColorFunctions((byte) 16);
        schemeFn.scheme = this;
        var schemeFn2 = new SchemeColorFunctions((byte) 17);
        schemeFn2.scheme = this;
        var schemeFn3 = new SchemeColorFunctions((byte) 18);
        schemeFn3.scheme = this;
        var spec = new ColorRole("secondary",
                new StaticToneFunctions((byte) 1),
                null,
                schemeFn,
                schemeFn2,
                null,
                new StaticToneFunctions((byte) 2),
                schemeFn3,
                584);
        return SpecVersions.extend(super.getSecondary(), SpecVersion.SPEC_2026, spec);
    }
}
