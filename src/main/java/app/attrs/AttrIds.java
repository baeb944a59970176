/*
 * Holds attrSet1 through attrSet126, each a constant int array of ids; the class declares no
 * methods, no constructor and no other state, so all behavior lives in the code that reads these
 * fields. Every non-empty array lists its ids in strictly ascending order with no repeats, so
 * smaller values always come first. A position is stable only while nothing is inserted or removed
 * before it. Many arrays share ids or are exact copies, yet each is its own object with its own
 * positions. The final modifier fixes only each reference; every reader shares the same elements,
 * so code should only read them.
 */
package app.attrs;

/**
 * Arrays of attribute ids, each read together when obtaining styled attributes.
 */
public final class AttrIds {
    /**
     * 29 ids, valid indexes 0 to 28. Ten of them also occur in attrSet121: the run 2130968775 to
     * 2130968780 plus 2130969064, 2130969149, 2130969267 and 2130969359. Five occur in attrSet5,
     * but at other positions, so an index found for one array cannot be reused on another.
     */
    public static final int[] attrSet1 = new int[]{
        2130968635,
        2130968642,
        2130968643,
        2130968775,
        2130968776,
        2130968777,
        2130968778,
        2130968779,
        2130968780,
        2130968806,
        2130968823,
        2130968824,
        2130968846,
        2130968916,
        2130968922,
        2130968928,
        2130968929,
        2130968932,
        2130968945,
        2130968960,
        2130969064,
        2130969118,
        2130969149,
        2130969166,
        2130969167,
        2130969267,
        2130969270,
        2130969359,
        2130969369
    };
    /**
     * Single id; 16842931 is also index 0 of attrSet41 and attrSet61, so index 0 finds it in all
     * three.
     */
    public static final int[] attrSet2 = new int[]{
        16842931
    };
    /**
     * Holds only 16843071, which is also index 0 of attrSet28, index 3 of attrSet37 and
     * attrSet122, and index 11 of attrSet39.
     */
    public static final int[] attrSet3 = new int[]{
        16843071
    };
    /**
     * Empty: its length is 0, so a read such as attrSet4[0] throws ArrayIndexOutOfBoundsException
     * and a loop over it runs zero times.
     */
    public static final int[] attrSet4 = new int[]{
    };
    /**
     * Six ids; all but 2130968742 at index 2 also appear in attrSet1. There they sit at indexes 0,
     * 1, 13, 26 and 28 instead of 0, 1, 3, 4 and 5 here.
     */
    public static final int[] attrSet5 = new int[]{
        2130968635,
        2130968642,
        2130968742,
        2130968916,
        2130969270,
        2130969369
    };
    public static final int[] attrSet6 = new int[]{
        2130968870,
        2130968946
    };
    /**
     * Three consecutive ids: index i holds 2130968611 + i for i from 0 to 2.
     */
    public static final int[] attrSet7 = new int[]{
        2130968611,
        2130968612,
        2130968613
    };
    public static final int[] attrSet8 = new int[]{
        16842994,
        2130968687,
        2130968688,
        2130969053,
        2130969054,
        2130969115,
        2130969223,
        2130969226
    };

    /**
     * Gapless run of eight: index i holds 2130969241 + i, so index 7 is 2130969248.
     */
    public static final int[] attrSet9 = new int[]{
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248
    };
    /**
     * attrSet109 holds the same six values in the same order, but as a separate array object, so
     * comparing the two with == is false while Arrays.equals is true.
     */
    public static final int[] attrSet10 = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * The second id, 16843161, is the whole of attrSet110 and index 0 of attrSet12.
     */
    public static final int[] attrSet11 = new int[]{
        16842960,
        16843161
    };
    /**
     * 16843161 comes first, then the consecutive 16843849, 16843850 and 16843851 at indexes 1 to
     * 3.
     */
    public static final int[] attrSet12 = new int[]{
        16843161,
        16843849,
        16843850,
        16843851
    };
    public static final int[] attrSet13 = new int[]{
        16842964,
        16843919,
        16844096,
        2130968846,
        2130968871,
        2130969045,
        2130969046,
        2130969261
    };
    /**
     * Steps over 2130969257: indexes 0 and 1 hold 2130969255 and 2130969256, and indexes 2 and 3
     * hold 2130969258 and 2130969259. The skipped id is present in attrSet73.
     */
    public static final int[] attrSet14 = new int[]{
        2130969255,
        2130969256,
        2130969258,
        2130969259
    };
    public static final int[] attrSet15 = new int[]{
        2130969043,
        2130969044
    };
    public static final int[] attrSet16 = new int[]{
        16843033,
        2130969239,
        2130969357,
        2130969358
    };
    public static final int[] attrSet17 = new int[]{
        16843074,
        2130969354,
        2130969355,
        2130969356
    };
    /**
     * Seven ids; indexes 1 to 4 form the run 16843117 to 16843120, and indexes 5 and 6 hold the
     * adjacent 16843666 and 16843667.
     */
    public static final int[] attrSet18 = new int[]{
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    /**
     * 21 ids, indexes 0 to 20. The four larger ids of attrSet117 (2130968897, 2130968906,
     * 2130969312, 2130969340) sit here at indexes 15, 16, 19 and 20. attrSet117 keeps them at 12
     * to 15, and it lacks 16842804 from index 0 here.
     */
    public static final int[] attrSet19 = new int[]{
        16842804,
        2130968630,
        2130968631,
        2130968632,
        2130968633,
        2130968634,
        2130968828,
        2130968829,
        2130968830,
        2130968831,
        2130968833,
        2130968834,
        2130968835,
        2130968836,
        2130968894,
        2130968897,
        2130968906,
        2130968982,
        2130969047,
        2130969312,
        2130969340
    };
    /**
     * Largest array here, with 125 ids at indexes 0 to 124. After two smaller values, indexes 2 to
     * 14 hold 2130968574 + i, from 2130968576 to 2130968588. The run skips 2130968589, which
     * attrSet81 holds, so 2130968590 lands at index 15 and 2130968606 at index 31.
     */
    public static final int[] attrSet20 = new int[]{
        16842839,
        16842926,
        2130968576,
        2130968577,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968590,
        2130968591,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968610,
        2130968615,
        2130968616,
        2130968617,
        2130968618,
        2130968629,
        2130968664,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130968690,
        2130968691,
        2130968705,
        2130968713,
        2130968748,
        2130968749,
        2130968750,
        2130968751,
        2130968752,
        2130968753,
        2130968754,
        2130968761,
        2130968762,
        2130968769,
        2130968787,
        2130968814,
        2130968819,
        2130968820,
        2130968825,
        2130968827,
        2130968838,
        2130968839,
        2130968842,
        2130968843,
        2130968845,
        2130968928,
        2130968944,
        2130969049,
        2130969050,
        2130969051,
        2130969052,
        2130969055,
        2130969056,
        2130969057,
        2130969058,
        2130969059,
        2130969060,
        2130969061,
        2130969062,
        2130969063,
        2130969134,
        2130969135,
        2130969136,
        2130969148,
        2130969150,
        2130969188,
        2130969190,
        2130969191,
        2130969192,
        2130969202,
        2130969205,
        2130969207,
        2130969208,
        2130969236,
        2130969237,
        2130969282,
        2130969323,
        2130969325,
        2130969326,
        2130969327,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969335,
        2130969336,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969392,
        2130969395,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969404
    };
    /**
     * The second id, 2130969207, also appears in attrSet20.
     */
    public static final int[] attrSet21 = new int[]{
        16843534,
        2130969207
    };
    public static final int[] attrSet22 = new int[]{
        2130968636,
        2130968646,
        2130968648,
        2130968930,
        2130969105,
        2130969122,
        2130969391
    };
    /**
     * Eleven ids. 2130968846 at index 1 is also present in attrSet1, attrSet13, attrSet24,
     * attrSet45, attrSet48, attrSet69, attrSet84 and attrSet107. Indexes 8 to 10 hold exactly the
     * contents of attrSet58.
     */
    public static final int[] attrSet23 = new int[]{
        2130968644,
        2130968846,
        2130968881,
        2130968882,
        2130968883,
        2130968884,
        2130968885,
        2130968923,
        2130969128,
        2130969130,
        2130969131
    };
    /**
     * Twelve ids; it shares 2130968846, 2130968952, 2130968957, 2130968958, 2130968975 and
     * 2130969112 with attrSet84.
     */
    public static final int[] attrSet24 = new int[]{
        2130968644,
        2130968846,
        2130968952,
        2130968955,
        2130968957,
        2130968958,
        2130968961,
        2130968973,
        2130968974,
        2130968975,
        2130968981,
        2130969112
    };
    /**
     * 13 ids. The pair 2130969210 and 2130969213 at indexes 11 and 12 makes up all of attrSet76.
     */
    public static final int[] attrSet25 = new int[]{
        16843840,
        2130968644,
        2130968654,
        2130968655,
        2130968656,
        2130968657,
        2130968658,
        2130968660,
        2130968661,
        2130968662,
        2130968911,
        2130969210,
        2130969213
    };
    public static final int[] attrSet26 = new int[]{
        2130968622
    };
    public static final int[] attrSet27 = new int[]{
        2130969187,
        2130969215
    };
    /**
     * 13 ids. Index 0 equals attrSet3's only value and is followed by 16843072. Indexes 2 to 7
     * ascend from 2130968694 to 2130968700 without 2130968697, which attrSet73 holds. Indexes 8 to
     * 12 are the gapless run 2130968781 to 2130968785.
     */
    public static final int[] attrSet28 = new int[]{
        16843071,
        16843072,
        2130968694,
        2130968695,
        2130968696,
        2130968698,
        2130968699,
        2130968700,
        2130968781,
        2130968782,
        2130968783,
        2130968784,
        2130968785
    };
    /**
     * Six ids, all also in attrSet113 and attrSet114. Those two add 16843627, 16843628, 2130969284
     * and 2130969285, so 2130968822 moves from index 3 here to index 5 there.
     */
    public static final int[] attrSet29 = new int[]{
        16843247,
        16843248,
        16843249,
        2130968822,
        2130969276,
        2130969277
    };
    /**
     * 41 ids, indexes 0 to 40. Six smaller values come first, then 35 larger ones in short runs,
     * such as 2130968735 to 2130968741 at indexes 24 to 30. 2130968709 and 2130968711 at indexes 6
     * and 8 also sit in attrSet73 at indexes 2 and 3.
     */
    public static final int[] attrSet30 = new int[]{
        16842804,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968709,
        2130968710,
        2130968711,
        2130968712,
        2130968714,
        2130968715,
        2130968716,
        2130968718,
        2130968719,
        2130968720,
        2130968721,
        2130968722,
        2130968723,
        2130968724,
        2130968729,
        2130968730,
        2130968731,
        2130968733,
        2130968735,
        2130968736,
        2130968737,
        2130968738,
        2130968739,
        2130968740,
        2130968741,
        2130968860,
        2130968921,
        2130968933,
        2130968938,
        2130969195,
        2130969210,
        2130969213,
        2130969220,
        2130969337,
        2130969341
    };
    /**
     * Seven ids; 2130969209 and 2130969229 are shared with attrSet70, where they sit at indexes 1
     * and 2 rather than 4 and 6.
     */
    public static final int[] attrSet31 = new int[]{
        2130968708,
        2130968725,
        2130968726,
        2130968727,
        2130969209,
        2130969227,
        2130969229
    };
    /**
     * 17 ids; indexes 3 to 9 hold the gapless run 2130968869 + i, ending at 2130968878.
     */
    public static final int[] attrSet32 = new int[]{
        2130968745,
        2130968746,
        2130968786,
        2130968872,
        2130968873,
        2130968874,
        2130968875,
        2130968876,
        2130968877,
        2130968878,
        2130969109,
        2130969197,
        2130969199,
        2130969262,
        2130969359,
        2130969360,
        2130969370
    };
    public static final int[] attrSet33 = new int[]{
        2130968988,
        2130968989
    };
    /**
     * Five ids; 16843173 at index 0 is also index 0 of attrSet57.
     */
    public static final int[] attrSet34 = new int[]{
        16843173,
        16843551,
        16844359,
        2130968623,
        2130968978
    };
    /**
     * Four ids; 2130968692 at index 2 is also index 0 of attrSet74 and attrSet75.
     */
    public static final int[] attrSet35 = new int[]{
        16843015,
        2130968685,
        2130968692,
        2130968693
    };
    public static final int[] attrSet36 = new int[]{
        2130968706,
        2130968841
    };
    /**
     * 60 ids, indexes 0 to 59. For 10 ≤ i ≤ 50 the id is 2130968980 + i, from 2130968990 to
     * 2130969030. The run then skips 2130969031, so 51 ≤ i ≤ 58 hold 2130968981 + i, from
     * 2130969032 to 2130969039, and index 59 holds 2130969042. The skipped 2130969031, 2130969040
     * and 2130969041 all appear in attrSet41.
     */
    public static final int[] attrSet37 = new int[]{
        16842948,
        16843039,
        16843040,
        16843071,
        16843072,
        2130968650,
        2130968651,
        2130968703,
        2130968771,
        2130968772,
        2130968990,
        2130968991,
        2130968992,
        2130968993,
        2130968994,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969000,
        2130969001,
        2130969002,
        2130969003,
        2130969004,
        2130969005,
        2130969006,
        2130969007,
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969012,
        2130969013,
        2130969014,
        2130969015,
        2130969016,
        2130969017,
        2130969018,
        2130969019,
        2130969020,
        2130969021,
        2130969022,
        2130969023,
        2130969024,
        2130969025,
        2130969026,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969038,
        2130969039,
        2130969042
    };
    public static final int[] attrSet38 = new int[]{
        2130968773,
        2130968849
    };
    /**
     * 80 ids, indexes 0 to 79. 27 smaller values fill 0 to 26, then 2130968650, 2130968651,
     * 2130968703 and 2130968772 fill 27 to 30. For 31 ≤ i ≤ 71 the id is 2130968959 + i, and for
     * 72 ≤ i ≤ 79 it is 2130968960 + i. So 2130968990 is index 31 here but index 10 in attrSet37.
     * Compared with that array it lacks 2130968771 and 2130969042 but holds 22 extra smaller
     * values.
     */
    public static final int[] attrSet39 = new int[]{
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968650,
        2130968651,
        2130968703,
        2130968772,
        2130968990,
        2130968991,
        2130968992,
        2130968993,
        2130968994,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969000,
        2130969001,
        2130969002,
        2130969003,
        2130969004,
        2130969005,
        2130969006,
        2130969007,
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969012,
        2130969013,
        2130969014,
        2130969015,
        2130969016,
        2130969017,
        2130969018,
        2130969019,
        2130969020,
        2130969021,
        2130969022,
        2130969023,
        2130969024,
        2130969025,
        2130969026,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969038,
        2130969039
    };
    public static final int[] attrSet40 = new int[]{
        2130968977,
        2130969260
    };
    /**
     * Seven ids. Indexes 4 to 6 hold 2130969031, 2130969040 and 2130969041, exactly the values
     * absent from attrSet37's span 2130968990 to 2130969042. Index 0 equals attrSet2's only value.
     */
    public static final int[] attrSet41 = new int[]{
        16842931,
        2130968985,
        2130968986,
        2130968987,
        2130969031,
        2130969040,
        2130969041
    };

    /**
     * Twelve ids; indexes 0 to 5 form the gapless run 16843250 + i.
     */
    public static final int[] attrSet42 = new int[]{
        16843250,
        16843251,
        16843252,
        16843253,
        16843254,
        16843255,
        2130968815,
        2130968816,
        2130968817,
        2130968821,
        2130969120,
        2130969151
    };
    public static final int[] attrSet43 = new int[]{
        2130968627,
        2130968628,
        2130968649,
        2130968747,
        2130968832,
        2130968910,
        2130969235,
        2130969344
    };
    /**
     * Only 2130969389, which also ends attrSet63 at index 4.
     */
    public static final int[] attrSet44 = new int[]{
        2130969389
    };
    /**
     * Five ids; 2130968846, 2130968921 and 2130969220 at indexes 0, 2 and 3 also occur in
     * attrSet48, which lacks 2130968879 and 2130969225.
     */
    public static final int[] attrSet45 = new int[]{
        2130968846,
        2130968879,
        2130968921,
        2130969220,
        2130969225
    };
    /**
     * Two adjacent ids; index 0 alone makes up attrSet49.
     */
    public static final int[] attrSet46 = new int[]{
        2130968652,
        2130968653
    };
    public static final int[] attrSet47 = new int[]{
        2130968702,
        2130968893,
        2130969218
    };
    /**
     * 17 ids, indexes 0 to 16. The pair 2130968644 and 2130968645 at indexes 1 and 2 matches the
     * tail of attrSet124, and the pair 2130969210 and 2130969213 sits at indexes 13 and 14.
     */
    public static final int[] attrSet48 = new int[]{
        16842766,
        2130968644,
        2130968645,
        2130968663,
        2130968846,
        2130968860,
        2130968886,
        2130968887,
        2130968921,
        2130968931,
        2130969108,
        2130969165,
        2130969195,
        2130969210,
        2130969213,
        2130969220,
        2130969387
    };
    public static final int[] attrSet49 = new int[]{
        2130968652
    };
    public static final int[] attrSet50 = new int[]{
        2130968969,
        2130969048
    };
    /**
     * Gapless run of seven: index i holds 2130968898 + i.
     */
    public static final int[] attrSet51 = new int[]{
        2130968898,
        2130968899,
        2130968900,
        2130968901,
        2130968902,
        2130968903,
        2130968904
    };
    /**
     * Ten ids. Indexes 0 to 4 are smaller values, among them the adjacent pairs 16844082/16844083
     * and 16844143/16844144. 2130968905 to 2130968907 follow at indexes 6 to 8.
     */
    public static final int[] attrSet52 = new int[]{
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130968896,
        2130968905,
        2130968906,
        2130968907,
        2130969385
    };
    public static final int[] attrSet53 = new int[]{
        16843017,
        16843264,
        2130968908
    };
    /**
     * attrSet55 is this array without 16842960, so 16842961 sits at index 2 here but at index 1
     * there.
     */
    public static final int[] attrSet54 = new int[]{
        16842755,
        16842960,
        16842961
    };
    public static final int[] attrSet55 = new int[]{
        16842755,
        16842961
    };
    /**
     * Twelve smaller ids only. Indexes 8 to 11 are the run 16844048 to 16844051, and the next
     * value, 16844052, is in attrSet57.
     */
    public static final int[] attrSet56 = new int[]{
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };
    public static final int[] attrSet57 = new int[]{
        16843173,
        16844052
    };
    /**
     * Same three ids as indexes 8 to 10 of attrSet23, here at indexes 0 to 2.
     */
    public static final int[] attrSet58 = new int[]{
        2130969128,
        2130969130,
        2130969131
    };
    /**
     * Same single value as attrSet125, in a separate array. 16842948 also opens attrSet37,
     * attrSet39 and attrSet96 at index 0 and is index 1 of attrSet60.
     */
    public static final int[] attrSet59 = new int[]{
        16842948
    };
    public static final int[] attrSet60 = new int[]{
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968824,
        2130968826,
        2130969111,
        2130969219
    };
    /**
     * Four ids. Index 0 matches attrSet2, and 16842996 and 16842997 at indexes 1 and 2 also sit in
     * attrSet39 at indexes 3 and 4.
     */
    public static final int[] attrSet61 = new int[]{
        16842931,
        16842996,
        16842997,
        16843137
    };
    public static final int[] attrSet62 = new int[]{
        16843436,
        16843437
    };
    /**
     * Five ids; the first four are attrSet83 in the same order, and the fifth is attrSet44's only
     * value.
     */
    public static final int[] attrSet63 = new int[]{
        16842930,
        16843256,
        2130968861,
        2130968862,
        2130969389
    };
    public static final int[] attrSet64 = new int[]{
        2130968734,
        2130968942,
        2130968943
    };
    /**
     * Gapless run of 16: index i holds 2130969067 + i, so index 15 is 2130969082. attrSet67
     * continues the sequence from 2130969083.
     */
    public static final int[] attrSet65 = new int[]{
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969081,
        2130969082
    };
    /**
     * Four consecutive ids: index i holds 2130968637 + i.
     */
    public static final int[] attrSet66 = new int[]{
        2130968637,
        2130968638,
        2130968639,
        2130968640
    };
    /**
     * Five consecutive ids: index i holds 2130969083 + i.
     */
    public static final int[] attrSet67 = new int[]{
        2130969083,
        2130969084,
        2130969085,
        2130969086,
        2130969087
    };
    /**
     * Only 16843296, which also sits at index 2 of attrSet100.
     */
    public static final int[] attrSet68 = new int[]{
        16843296
    };
    /**
     * 21 ids, indexes 0 to 20. Indexes 1 to 4 hold the run 16843191 to 16843194 that also opens
     * attrSet72. Index 8 holds 2130968794, and the last four entries equal attrSet103.
     */
    public static final int[] attrSet69 = new int[]{
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968644,
        2130968645,
        2130968794,
        2130968846,
        2130968932,
        2130968934,
        2130968935,
        2130968936,
        2130968939,
        2130968940,
        2130969195,
        2130969210,
        2130969213,
        2130969263,
        2130969264
    };
    public static final int[] attrSet70 = new int[]{
        2130968707,
        2130969209,
        2130969229
    };
    /**
     * Nine ids; indexes 1 to 4 are the run 2130968807 to 2130968810, and indexes 6 to 8 the run
     * 2130969405 to 2130969407.
     */
    public static final int[] attrSet71 = new int[]{
        16843277,
        2130968807,
        2130968808,
        2130968809,
        2130968810,
        2130969189,
        2130969405,
        2130969406,
        2130969407
    };
    /**
     * Ten ids; 2130968975 at index 9 also appears in attrSet24 and attrSet84, and 2130968962 and
     * 2130968963 at indexes 5 and 6 also appear in attrSet84.
     */
    public static final int[] attrSet72 = new int[]{
        16843191,
        16843192,
        16843193,
        16843194,
        2130968953,
        2130968962,
        2130968963,
        2130968970,
        2130968971,
        2130968975
    };
    /**
     * Ten ids. Like attrSet69 it ends with 2130969263 and 2130969264 and contains 2130969195,
     * 2130969210 and 2130969213, but attrSet69 lacks 2130969257 at index 7 here.
     */
    public static final int[] attrSet73 = new int[]{
        16843237,
        2130968697,
        2130968709,
        2130968711,
        2130969195,
        2130969210,
        2130969213,
        2130969257,
        2130969263,
        2130969264
    };
    /**
     * Same two values as attrSet75 in the same order, held as a separate object.
     */
    public static final int[] attrSet74 = new int[]{
        2130968692,
        2130969388
    };
    public static final int[] attrSet75 = new int[]{
        2130968692,
        2130969388
    };
    /**
     * This pair recurs as adjacent entries in attrSet25, attrSet30, attrSet48, attrSet69,
     * attrSet73, attrSet103 and attrSet119. It sits at a different index in each: 11, 36, 13, 17,
     * 5, 0 and 52.
     */
    public static final int[] attrSet76 = new int[]{
        2130969210,
        2130969213
    };
    /**
     * attrSet78 without its first value, so 16844159 is index 0 here and index 1 there.
     */
    public static final int[] attrSet77 = new int[]{
        16844159,
        2130969047
    };
    public static final int[] attrSet78 = new int[]{
        16842804,
        16844159,
        2130969047
    };
    public static final int[] attrSet79 = new int[]{
        2130969107
    };
    /**
     * Six ids; indexes 3 to 5 are the run 16843230 to 16843232, of which attrSet81 holds only the
     * first two.
     */
    public static final int[] attrSet80 = new int[]{
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    /**
     * 23 ids: 13 smaller values at indexes 0 to 12, then ten larger ones. 2130968589 at index 13
     * is the value skipped by the first run in attrSet20.
     */
    public static final int[] attrSet81 = new int[]{
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968589,
        2130968607,
        2130968609,
        2130968624,
        2130968774,
        2130968939,
        2130968940,
        2130969123,
        2130969217,
        2130969376
    };
    /**
     * Nine ids; indexes 1 to 6 are the gapless run 16843051 + i.
     */
    public static final int[] attrSet82 = new int[]{
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969164,
        2130969265
    };
    /**
     * attrSet63 without its last value, in the same order.
     */
    public static final int[] attrSet83 = new int[]{
        16842930,
        16843256,
        2130968861,
        2130968862
    };
    /**
     * 21 ids, indexes 0 to 20; indexes 11 to 17 are the gapless run 2130968951 + i, from
     * 2130968962 to 2130968968.
     */
    public static final int[] attrSet84 = new int[]{
        16842964,
        16842973,
        16843039,
        2130968846,
        2130968915,
        2130968952,
        2130968954,
        2130968956,
        2130968957,
        2130968958,
        2130968959,
        2130968962,
        2130968963,
        2130968964,
        2130968965,
        2130968966,
        2130968967,
        2130968968,
        2130968972,
        2130968975,
        2130969112
    };
    /**
     * Gapless run of 17: index i holds 2130969168 + i, up to 2130969184 at index 16.
     */
    public static final int[] attrSet85 = new int[]{
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184
    };
    public static final int[] attrSet86 = new int[]{
        16843126,
        16843465,
        2130969126
    };
    public static final int[] attrSet87 = new int[]{
        2130969254
    };
    /**
     * 36 ids, indexes 0 to 35. The first 16 are smaller values, including the run 16843240 to
     * 16843246 at indexes 6 to 12, and 20 larger ones follow.
     */
    public static final int[] attrSet88 = new int[]{
        16842754,
        16842765,
        16842766,
        16842994,
        16843233,
        16843238,
        16843240,
        16843241,
        16843242,
        16843243,
        16843244,
        16843245,
        16843246,
        16843491,
        16844124,
        16844129,
        2130968619,
        2130968621,
        2130968812,
        2130968813,
        2130968850,
        2130968851,
        2130968909,
        2130968932,
        2130968937,
        2130968951,
        2130968976,
        2130968983,
        2130969124,
        2130969143,
        2130969206,
        2130969216,
        2130969228,
        2130969275,
        2130969359,
        2130969394
    };
    /**
     * Same four values in the same order as attrSet90, yet a distinct array object.
     */
    public static final int[] attrSet89 = new int[]{
        16842994,
        16843049,
        16843050,
        2130968620
    };
    public static final int[] attrSet90 = new int[]{
        16842994,
        16843049,
        16843050,
        2130968620
    };
    public static final int[] attrSet91 = new int[]{
        16843239,
        2130968947,
        2130969125
    };
    public static final int[] attrSet92 = new int[]{
        16843039,
        16843040,
        2130969106,
        2130969110
    };
    /**
     * 16 ids; indexes 4 to 12 hold the gapless run 2130969148 + i, ending at 2130969160.
     */
    public static final int[] attrSet93 = new int[]{
        2130968704,
        2130968818,
        2130968840,
        2130968844,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969204,
        2130969280,
        2130969281
    };
    public static final int[] attrSet94 = new int[]{
        2130969390
    };
    public static final int[] attrSet95 = new int[]{
        2130969127,
        2130969133
    };
    /**
     * Twelve ids; indexes 3 to 7 are the run 2130968888 to 2130968892.
     */
    public static final int[] attrSet96 = new int[]{
        16842948,
        16842987,
        16842993,
        2130968888,
        2130968889,
        2130968890,
        2130968891,
        2130968892,
        2130968984,
        2130969194,
        2130969234,
        2130969240
    };
    public static final int[] attrSet97 = new int[]{
        2130969137,
        2130969224
    };
    public static final int[] attrSet98 = new int[]{
        2130968948
    };
    public static final int[] attrSet99 = new int[]{
        2130968659
    };
    /**
     * 17 ids; 2130968983 at index 9 also appears in attrSet88.
     */
    public static final int[] attrSet100 = new int[]{
        16842970,
        16843039,
        16843296,
        16843364,
        2130968735,
        2130968770,
        2130968811,
        2130968912,
        2130968941,
        2130968983,
        2130969185,
        2130969186,
        2130969200,
        2130969201,
        2130969266,
        2130969274,
        2130969393
    };
    public static final int[] attrSet101 = new int[]{
        16842994,
        16843062,
        2130968614,
        2130969113,
        2130969203,
        2130969221,
        2130969386
    };
    /**
     * Steps over 2130968794: index i holds 2130968789 + i for i up to 4 and 2130968790 + i from 5
     * to 9. The skipped id is index 8 of attrSet69.
     */
    public static final int[] attrSet102 = new int[]{
        2130968789,
        2130968790,
        2130968791,
        2130968792,
        2130968793,
        2130968795,
        2130968796,
        2130968797,
        2130968798,
        2130968799
    };
    /**
     * Equal to the last four entries of attrSet69, at indexes 0 to 3 here and 17 to 20 there.
     */
    public static final int[] attrSet103 = new int[]{
        2130969210,
        2130969213,
        2130969263,
        2130969264
    };
    public static final int[] attrSet104 = new int[]{
        2130968689,
        2130968765,
        2130969196
    };
    /**
     * 19 ids. Indexes 9 to 11 and 12 to 14 are the separate runs 2130969345 to 2130969347 and
     * 2130969351 to 2130969353. Indexes 15 to 18 run from 2130969378 to 2130969381.
     */
    public static final int[] attrSet105 = new int[]{
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130968913,
        2130968914,
        2130968979,
        2130968980,
        2130969345,
        2130969346,
        2130969347,
        2130969351,
        2130969352,
        2130969353,
        2130969378,
        2130969379,
        2130969380,
        2130969381
    };
    /**
     * Three consecutive ids: index i holds 2130969231 + i.
     */
    public static final int[] attrSet106 = new int[]{
        2130969231,
        2130969232,
        2130969233
    };
    public static final int[] attrSet107 = new int[]{
        16843039,
        2130968608,
        2130968625,
        2130968641,
        2130968644,
        2130968645,
        2130968846,
        2130969103
    };
    public static final int[] attrSet108 = new int[]{
        16842930,
        16843126,
        16843131,
        16843362,
        2130969149
    };
    /**
     * Same six values in the same order as attrSet10, in its own array.
     */
    public static final int[] attrSet109 = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * Only 16843161, the same value found at index 1 of attrSet11 and index 0 of attrSet12.
     */
    public static final int[] attrSet110 = new int[]{
        16843161
    };
    public static final int[] attrSet111 = new int[]{
        16843044,
        16843045,
        16843074,
        2130969222,
        2130969238,
        2130969278,
        2130969279,
        2130969283,
        2130969348,
        2130969349,
        2130969350,
        2130969377,
        2130969382,
        2130969383
    };
    /**
     * Only 2130969388, found at index 1 of attrSet74 and attrSet75.
     */
    public static final int[] attrSet112 = new int[]{
        2130969388
    };
    /**
     * Ten ids; attrSet114 holds the same values in the same order.
     */
    public static final int[] attrSet113 = new int[]{
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130968822,
        2130969276,
        2130969277,
        2130969284,
        2130969285
    };
    public static final int[] attrSet114 = new int[]{
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130968822,
        2130969276,
        2130969277,
        2130969284,
        2130969285
    };
    public static final int[] attrSet115 = new int[]{
        16842754,
        16842994,
        16843087
    };
    /**
     * Steps over 2130969308. Index i holds 2130969286 + i for 0 ≤ i ≤ 21, ending at 2130969307,
     * and 2130969287 + i for 22 ≤ i ≤ 24, giving 2130969309 to 2130969311.
     */
    public static final int[] attrSet116 = new int[]{
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969309,
        2130969310,
        2130969311
    };
    /**
     * 16 ids; indexes 0 to 3 are the run 16842901 to 16842904, and indexes 6 to 9 the run 16843105
     * to 16843108.
     */
    public static final int[] attrSet117 = new int[]{
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130968897,
        2130968906,
        2130969312,
        2130969340
    };
    public static final int[] attrSet118 = new int[]{
        2130969338
    };
    /**
     * 62 ids, indexes 0 to 61. Three smaller values come first, then runs such as 2130968666 + i
     * at indexes 3 to 13 and 2130968800 to 2130968805 at indexes 14 to 19. The pair 2130969210 and
     * 2130969213 sits at indexes 52 and 53.
     */
    public static final int[] attrSet119 = new int[]{
        16842766,
        16842906,
        16843088,
        2130968669,
        2130968670,
        2130968671,
        2130968672,
        2130968673,
        2130968674,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968800,
        2130968801,
        2130968802,
        2130968803,
        2130968804,
        2130968805,
        2130968852,
        2130968853,
        2130968854,
        2130968855,
        2130968856,
        2130968857,
        2130968863,
        2130968864,
        2130968865,
        2130968866,
        2130968867,
        2130968868,
        2130968869,
        2130968917,
        2130968918,
        2130968919,
        2130968920,
        2130968924,
        2130968925,
        2130968926,
        2130968927,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969144,
        2130969145,
        2130969146,
        2130969161,
        2130969162,
        2130969163,
        2130969210,
        2130969213,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969271,
        2130969272,
        2130969273
    };
    public static final int[] attrSet120 = new int[]{
        16842804,
        2130968858,
        2130968859
    };
    /**
     * 30 ids, indexes 0 to 29. Indexes 5 to 10 hold 2130968775 to 2130968780, the run attrSet1
     * keeps at indexes 3 to 8. Indexes 22 to 29 hold 2130969339 + i, from 2130969361 to
     * 2130969368.
     */
    public static final int[] attrSet121 = new int[]{
        16842927,
        16843072,
        2130968686,
        2130968743,
        2130968744,
        2130968775,
        2130968776,
        2130968777,
        2130968778,
        2130968779,
        2130968780,
        2130969064,
        2130969065,
        2130969104,
        2130969112,
        2130969116,
        2130969117,
        2130969149,
        2130969267,
        2130969268,
        2130969269,
        2130969359,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969365,
        2130969366,
        2130969367,
        2130969368
    };
    /**
     * Seven ids; 16843071 and 16843072 at indexes 3 and 4 are the first two entries of attrSet28.
     */
    public static final int[] attrSet122 = new int[]{
        16842804,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968644
    };
    public static final int[] attrSet123 = new int[]{
        16842752,
        16842970,
        2130969129,
        2130969132,
        2130969342
    };
    /**
     * Three ids; the last two also sit side by side in attrSet48, attrSet69 and attrSet107.
     */
    public static final int[] attrSet124 = new int[]{
        16842964,
        2130968644,
        2130968645
    };
    /**
     * Copy of attrSet59's single value in a separate array.
     */
    public static final int[] attrSet125 = new int[]{
        16842948
    };
    /**
     * Three ids; 16842960 at index 0 also appears in attrSet11, attrSet39, attrSet54, attrSet80
     * and attrSet81, and indexes 1 and 2 hold adjacent values.
     */
    public static final int[] attrSet126 = new int[]{
        16842960,
        16842994,
        16842995
    };
}
