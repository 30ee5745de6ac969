/*
 * Holds fixed arrays of integer attribute ids as public constants in the nested Styleable class,
 * one array per kind of view; nothing here computes or changes them.
 */
package com.fenberix.yaya;

/**
 * 控件属性 id 数组
 */
public final class ResourceIds {

    /**
     * Each array is in ascending order, and each array's new high ids follow the previous array's
     * in declaration order, from 2130771973 in titleAttrs up to 2130772121 in iconAttrs. Inserting
     * an id mid-array shifts the index of every later entry, so any code reading entries by
     * position must change with it. final fixes only the array references, so a write to an
     * element would be seen by every reader.
     */
    public static final class Styleable {
        public static final int[] titleAttrs = new int[]{
                2130771973, 2130771974
        };
        public static final int[] progressAttrs = new int[]{
                2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980,
                2130771981, 2130771982, 2130771983, 2130771984, 2130771985
        };
        /**
         * Nine ids; 16842964 also appears in rowAttrs, frameAttrs and spinnerAttrs, and 2130771968
         * and 2130771971 also appear in rowAttrs.
         */
        public static final int[] gridAttrs = new int[]{
                16842948, 16842964, 2130771968, 2130771971, 2130771986, 2130771987, 2130771988,
                2130771989, 2130771990
        };
        public static final int[] dividerAttrs = new int[]{
                16842976, 16843049, 16843685, 2130771991
        };
        /**
         * Seven ids, four of them shared with other arrays: 16842964, 2130771968, 2130771970 and
         * 2130771971.
         */
        public static final int[] rowAttrs = new int[]{
                16842964, 2130771968, 2130771970, 2130771971, 2130771972, 2130771992, 2130771993
        };
        public static final int[] bannerAttrs = new int[]{
                16842930, 2130771994
        };
        public static final int[] panelAttrs = new int[]{
                2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000,
                2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008
        };
        public static final int[] buttonAttrs = new int[]{
                2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014,
                2130772015, 2130772016, 2130772017
        };
        public static final int[] chipAttrs = new int[]{
                2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023,
                2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031,
                2130772032
        };
        public static final int[] cardAttrs = new int[]{
                2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038,
                2130772039, 2130772040, 2130772041, 2130772042, 2130772043
        };
        /**
         * A single id, so its only index is 0.
         */
        public static final int[] badgeAttrs = new int[]{
                2130772044
        };
        public static final int[] sliderAttrs = new int[]{
                2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050,
                2130772051, 2130772052
        };
        /**
         * Nineteen ids, the longest array here, all consecutive from 2130772053.
         */
        public static final int[] toolbarAttrs = new int[]{
                2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058,
                2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066,
                2130772067, 2130772068, 2130772069, 2130772070, 2130772071
        };
        public static final int[] tabAttrs = new int[]{
                16842948, 2130772072, 2130772073, 2130772074, 2130772075
        };
        public static final int[] listAttrs = new int[]{
                2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081,
                2130772082, 2130772083
        };
        public static final int[] menuAttrs = new int[]{
                2130772084, 2130772085, 2130772086, 2130772087, 2130772088, 2130772089,
                2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095
        };
        /**
         * Fifteen ids: three low ones first, then 2130771970, which is shared with rowAttrs and
         * spinnerAttrs, then eleven consecutive ids from 2130772096.
         */
        public static final int[] frameAttrs = new int[]{
                16842901, 16842904, 16842964, 2130771970, 2130772096, 2130772097, 2130772098,
                2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106
        };
        public static final int[] spinnerAttrs = new int[]{
                16842964, 2130771970, 2130772107, 2130772108, 2130772109
        };

        public static final int[] switchAttrs = new int[]{
                2130772110, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115
        };

        public static final int[] iconAttrs = new int[]{
                2130772116, 2130772117, 2130772118, 2130772119, 2130772120, 2130772121
        };
    }

}
