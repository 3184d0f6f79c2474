package de.qualavan.android.apps.fashion.stylewetter;

/**
 * The values run from 0x00 to 0x07, but suffixes past ATTR_1 do not match them, for example ATTR_5
 * is 0x...02.
 */
public final class AttrIds {

    public static final int ATTR_0 = 0x7f040000;
    public static final int ATTR_1 = 0x7f040001;
    public static final int ATTR_2 = 0x7f040005;
    public static final int ATTR_3 = 0x7f040007;
    public static final int ATTR_4 = 0x7f040006;
    public static final int ATTR_5 = 0x7f040002;
    public static final int ATTR_6 = 0x7f040003;
    public static final int ATTR_7 = 0x7f040004;
}
