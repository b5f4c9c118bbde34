package unnamed;

/** An effect a blur modifier may lay over its backdrop; the blur kit hands it through unchanged. */
public interface ColorOverride {
}
