/*
 * Numbers Tink output prefix types by their place in a fixed list.
 */
package enums;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.util.Arrays;
import java.util.List;

public final class IntEnums {
    private static final List<OutputPrefixType> PREFIX_TYPES = Arrays.asList(
            OutputPrefixType.TINK, OutputPrefixType.LEGACY, OutputPrefixType.RAW, OutputPrefixType.CRUNCHY);

    private IntEnums() {
    }

    /**
     * 1 for TINK, 2 for LEGACY, 3 for RAW, 4 for CRUNCHY; 0 for any other prefix type.
     */
    public static int indexOf(OutputPrefixType prefixType) {
        // A type not in the list gives -1, so adding 1 yields 0; RAW at index 2 gives 3.
        return PREFIX_TYPES.indexOf(prefixType) + 1;
    }
}
