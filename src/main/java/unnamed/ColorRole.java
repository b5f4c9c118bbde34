package unnamed;

/** Colour role of a dialog text button, checked destructive first, then primary. */
public enum ColorRole {
   Normal,
   Primary,
   Destructive;
}
