package extractor;

/**
 * The media stream an extractor reads from.
 */
public interface ExtractorInput {
}
