/*
 * Holds the fixed data of an element-combining game and rebuilds a player's progress from two
 * saved strings. The constructors fill four things: a table of combination triples, one drawable
 * resource id and one string resource id per element, and a short list of background drawables.
 * The three-argument constructor also parses the unlocked element ids out of one string and the
 * placed objects out of another. Elements are plain int ids: the combination table names them by
 * number, and a fresh save starts with ids 0 to 3. Callers read and replace all state through
 * getters and setters that hand out the same arrays and lists, not copies.
 */
package com.dalvomex;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is a one-time snapshot. The fields are filled only by the constructor calls below,
 * and nothing here re-reads the saved strings later. To reflect newer progress, a caller must
 * build a new instance or replace a list through its setter.
 */
public class Inicjator {
    /**
     * Gets one Obiekt per ';'-terminated record of the saved objects string, in the order the
     * records appear. The list is created at field initialisation, so getObiekty returns an empty
     * list, never null, after the one-argument constructor. It can only return null if setObiekty
     * is handed null.
     */
    private List<Obiekt> obiekty = new ArrayList<Obiekt>();
    /**
     * Unlocked element ids in the order they appear in the saved string. Nothing sorts or removes
     * duplicates, so an id written twice in the save appears twice here. With the one-argument
     * constructor the list stays empty, because inicjujDostepne is never called.
     */
    private List<Integer> dostepne = new ArrayList<Integer>();
    /**
     * Rows of exactly three ints: two input element ids followed by the id they produce. The array
     * is only set by inicjujPolaczenia or by setPolaczenia.
     */
    private int [][]polaczenia;
    /**
     * Drawable resource ids in the fixed order written in inicjujBaze. Anything that looks up an
     * element by position depends on that order.
     */
    private int []imageIds;
    /**
     * Background drawable ids filled by inicjujMotywy. There is no setter, so the set can only
     * change by writing into the array that getThemes returns.
     */
    private int []themes;
    /**
     * String resource ids in numeric order. Entry k holds R.string.id(k+1): names[0] is
     * R.string.id1 and names[625] is R.string.id626.
     */
    private int []names;
    /**
     * Raw saved text of unlocked ids. It is only read by inicjujDostepne, and it stays null under
     * the one-argument constructor.
     */
    private String nap;
    /**
     * Raw saved text of placed objects in the "id,pozX,pozY,image_id,nazwa;" record format. It is
     * only read by inicjujObiekty, and it stays null under the one-argument constructor.
     */
    private String obi;
    /**
     * Package-private, so other classes in com.dalvomex can read it directly. It is assigned only
     * by the three-argument constructor and stays null otherwise.
     */
    Context c;

    /**
     * Builds only the fixed tables. nap, obi and c stay null, and dostepne and obiekty stay empty
     * because neither parser runs. The context argument is not stored.
     */
    public Inicjator(Context context)
    {
        // The three init calls write separate fields and read nothing from one another, so their
        // order here carries no meaning.
        inicjujBaze();
        inicjujPolaczenia();
        inicjujMotywy();
    }

    /**
     * Full restore from saved progress. dost and ob must be non-null: inicjujDostepne calls
     * nap.length() and inicjujObiekty calls obi.toCharArray(), so a null makes the constructor
     * throw NullPointerException. A malformed number in either string makes it throw
     * NumberFormatException, and no half-built instance is returned.
     */
    public Inicjator(Context context, String dost, String ob)
    {
        c=context;
        // nap and obi must be assigned before the two parse calls below, because those methods
        // read these fields rather than the constructor parameters.
        nap=dost;
        obi=ob;
        // The table setup runs before the base arrays here and after them in the other
        // constructor. Since neither touches the other's field, both orders produce the same
        // state.
        inicjujPolaczenia();
        inicjujBaze();
        // This appends to the list created at field initialisation. The constructor runs once per
        // instance, so the list is empty beforehand and ends up holding only the parsed ids.
        inicjujDostepne();
        // This also appends to a list that is empty at this point. Records that are not closed by
        // ';' are never added (see inicjujObiekty).
        inicjujObiekty();
        inicjujMotywy();
    }

    /**
     * Sets themes to six background drawables in a fixed order. getThemes then exposes this array
     * by position.
     */
    private void inicjujMotywy()
    {
        // A fresh array is built on every call, so each Inicjator owns its own copy of the list.
        themes = new int[]{R.drawable.tlo_alchemy
                ,R.drawable.tlo_water
                ,R.drawable.tlo_fraktal
                ,R.drawable.fractal2,
                R.drawable.atom,
                R.drawable.elements};
    }

    // each entry: {first element, second element, resulting element}
    private void inicjujPolaczenia(){
        // The result column counts up from 4, one row per result: row 0 {2,2,4} gives 4, row 1
        // {2,4,5} gives 5, and the last row gives 625. A row may use the same input twice, as
        // {2,2,4} does, and an input can have a larger id than the element it makes, as in
        // {1,36,12}. Nothing in this class searches the table or treats {a,b} and {b,a} alike;
        // matching a pair to a row is left to whoever reads getPolaczenia.
        int temp[][]={
                {2,2,4},

                {2,4,5},

                {1,1,6},

                {1,6,7},

                {1,7,8},

                {5,8,9},

                {0,0,10},

                {1,2,11},

                {1,36,12},

                {0,2,13},

                {1,0,14},

                {14,3,15},

                {4,13,16},

                {11,10,17},

                {1,13,18},

                {7,16,19},

                {3,3,20},

                {2,20,21},

                {20,18,22},

                {0,22,23},

                {23,1,24},

                {24,36,25},

                {1,21,26},

                {20,22,27},

                {11,22,28},

                {28,17,29},

                {29,17,30},

                {8,32,31},

                {11,17,32},

                {22,17,33},

                {0,18,34},

                {34,10,35},

                {15,3,36},

                {36,35,37},

                {25,20,38},

                {25,30,39},

                {24,6,40},

                {28,30,41},

                {33,2,42},

                {30,34,43},

                {42,42,44},

                {12,4,45},

                {28,0,46},

                {46,30,47},

                {47,23,48},

                {34,48,49},

                {47,47,50},

                {50,50,51},

                {1,35,52},

                {52,10,53},

                {53,9,54},

                {54,54,55},

                {55,55,56},

                {42,43,57},

                {57,0,58},

                {42,11,59},

                {2,31,60},

                {60,2,61},

                {34,15,62},

                {43,57,63},

                {63,43,64},

                {62,59,65},

                {65,63,66},

                {66,15,67},

                {8,17,68},

                {68,2,69},

                {18,17,70},

                {2,43,71},

                {30,71,72},

                {70,14,73},

                {34,57,74},

                {74,30,75},

                {75,73,76},

                {76,72,77},

                {77,43,78},

                {78,30,79},

                {47,43,80},

                {69,6,81},

                {81,43,82},

                {82,30,83},

                {83,47,84},

                {80,83,85},

                {70,22,86},

                {70,11,87},

                {70,2,88},

                {53,69,89},

                {53,7,90},

                {62,64,91},

                {19,30,92},

                {64,7,93},

                {93,34,94},

                {24,4,95},

                {95,94,96},

                {23,35,97},

                {84,30,98},

                {32,11,99},

                {57,99,100},

                {23,22,101},

                {101,17,102},

                {22,98,103},

                {103,101,104},

                {1,33,105},

                {61,105,106},

                {106,57,107},

                {107,30,108},

                {4,30,109},

                {109,43,110},

                {110,80,111},

                {100,47,112},

                {21,0,113},

                {113,22,114},

                {71,33,115},

                {34,78,116},

                {63,18,117},

                {117,115,118},

                {118,1,119},

                {57,46,120},

                {120,119,121},

                {2,88,122},

                {122,72,123},

                {122,26,124},

                {123,69,125},

                {45,114,126},

                {117,20,127},

                {125,32,128},

                {124,35,129},

                {45,126,130},

                {20,6,131},

                {20,7,132},

                {131,35,133},

                {97,35,134},

                {34,43,135},

                {30,135,136},

                {99,58,137},

                {137,74,138},

                {18,136,139},

                {19,42,140},

                {26,79,141},

                {66,2,142},

                {142,18,143},

                {142,34,144},

                {107,43,145},

                {145,0,146},

                {2,15,147},

                {11,88,148},

                {0,88,149},

                {110,116,150},

                {150,43,151},

                {150,146,152},

                {49,51,153},

                {7,51,154},

                {154,93,155},

                {102,122,156},

                {75,122,157},

                {22,22,158},

                {158,1,159},

                {158,42,160},

                {42,72,161},

                {59,23,162},

                {162,34,163},

                {156,122,164},

                {129,0,165},

                {142,45,166},

                {60,3,167},

                {122,7,168},

                {88,45,169},

                {122,44,170},

                {61,158,171},

                {73,24,172},

                {58,102,173},

                {94,78,174},

                {174,93,175},

                {51,51,176},

                {63,63,177},

                {76,78,178},

                {134,12,179},

                {31,18,180},

                {180,60,181},

                {30,18,182},

                {177,65,183},

                {68,11,184},

                {184,11,185},

                {44,12,186},

                {48,158,187},

                {140,33,188},

                {74,94,189},

                {189,110,190},

                {110,173,191},

                {125,0,192},

                {192,122,193},

                {73,89,194},

                {34,35,195},

                {195,43,196},

                {195,133,197},

                {70,0,198},

                {163,7,199},

                {4,25,200},

                {73,70,201},

                {169,75,202},

                {111,82,203},

                {121,0,204},

                {102,30,205},

                {24,125,206},

                {67,82,207},

                {78,0,208},

                {160,34,209},

                {209,42,210},

                {20,82,211},

                {211,57,212},

                {212,65,213},

                {158,122,214},

                {28,103,215},

                {215,5,216},

                {216,115,217},

                {42,216,218},

                {218,170,219},

                {136,216,220},

                {75,57,221},

                {78,176,222},

                {19,19,223},

                {186,122,224},

                {224,161,225},

                {100,34,226},

                {196,30,227},

                {205,17,228},

                {228,150,229},

                {218,43,230},

                {47,78,231},

                {47,57,232},

                {67,138,233},

                {66,138,234},

                {233,94,235},

                {122,126,236},

                {94,94,237},

                {82,57,238},

                {53,105,239},

                {22,7,240},

                {18,54,241},

                {241,24,242},

                {140,161,243},

                {4,7,244},

                {209,57,245},

                {63,245,246},

                {77,246,247},

                {247,247,248},

                {248,34,249},

                {249,94,250},

                {247,34,251},

                {251,57,252},

                {58,34,253},

                {124,253,254},

                {209,30,255},

                {255,228,256},

                {53,102,257},

                {224,48,258},

                {103,4,259},

                {53,24,260},

                {34,82,261},

                {256,122,262},

                {1,81,263},

                {263,0,264},

                {264,18,265},

                {189,19,266},

                {266,33,267},

                {267,263,268},

                {265,57,269},

                {136,122,270},

                {64,25,271},

                {43,115,272},

                {272,79,273},

                {63,78,274},

                {274,69,275},

                {248,248,276},

                {276,275,277},

                {276,240,278},

                {272,30,279},

                {279,73,280},

                {52,208,281},

                {137,216,282},

                {58,57,283},

                {283,179,284},

                {284,82,285},

                {285,195,286},

                {23,173,287},

                {287,286,288},

                {287,287,289},

                {287,32,290},

                {260,133,291},

                {129,34,292},

                {209,105,293},

                {289,55,294},

                {285,133,295},

                {47,111,296},

                {34,1,297},

                {287,34,298},

                {30,252,299},

                {270,64,300},

                {73,105,301},

                {138,30,302},

                {302,302,303},

                {47,42,304},

                {179,110,305},

                {24,170,306},

                {73,47,307},

                {25,23,308},

                {263,161,309},

                {309,105,310},

                {22,4,311},

                {12,12,312},

                {136,136,313},

                {260,8,314},

                {30,205,315},

                {30,270,316},

                {30,260,317},

                {317,291,318},

                {30,131,319},

                {46,46,320},

                {69,69,321},

                {276,122,322},

                {205,10,323},

                {25,47,324},

                {73,0,325},

                {263,77,326},

                {125,122,327},

                {73,42,328},

                {136,149,329},

                {329,262,330},

                {329,322,331},

                {329,34,332},

                {30,12,333},

                {57,17,334},

                {320,42,335},

                {335,139,336},

                {4,45,337},

                {212,20,338},

                {338,7,339},

                {178,57,340},

                {78,285,341},

                {248,35,342},

                {248,23,343},

                {23,30,344},

                {344,215,345},

                {69,17,346},

                {346,1,347},

                {196,276,348},

                {51,44,349},

                {11,15,350},

                {42,2,351},

                {57,25,352},

                {346,98,353},

                {105,6,354},

                {349,57,355},

                {355,47,356},

                {356,178,357},

                {353,47,358},

                {66,358,359},

                {344,161,360},

                {345,346,361},

                {24,47,362},

                {31,168,363},

                {18,47,364},

                {23,168,365},

                {365,34,366},

                {366,122,367},

                {365,60,368},

                {168,122,369},

                {89,102,370},

                {370,60,371},

                {94,15,372},

                {133,133,373},

                {373,34,374},

                {374,74,375},

                {10,0,376},

                {52,52,377},

                {134,10,378},

                {378,83,379},

                {309,47,380},

                {168,70,381},

                {161,42,382},

                {382,119,383},

                {268,119,384},

                {134,320,385},

                {122,74,386},

                {134,17,387},

                {111,309,388},

                {149,4,389},

                {133,3,390},

                {220,385,391},

                {371,255,392},

                {34,3,393},

                {393,344,394},

                {352,40,395},

                {58,0,396},

                {396,1,397},

                {397,82,398},

                {397,30,399},

                {397,76,400},

                {20,8,401},

                {142,82,402},

                {142,196,403},

                {255,78,404},

                {404,228,405},

                {139,83,406},

                {196,83,407},

                {14,329,408},

                {30,186,409},

                {122,397,410},

                {315,2,411},

                {329,83,412},

                {135,134,413},

                {371,6,414},

                {217,168,415},

                {73,82,416},

                {122,209,417},

                {182,51,418},

                {270,14,419},

                {73,19,420},

                {51,158,421},

                {5,176,422},

                {422,122,423},

                {391,74,424},

                {371,134,425},

                {47,2,426},

                {136,413,427},

                {18,285,428},

                {41,78,429},

                {429,35,430},

                {145,398,431},

                {135,320,432},

                {82,22,433},

                {73,1,434},

                {366,47,435},

                {61,110,436},

                {139,22,437},

                {149,7,438},

                {30,8,439},

                {439,8,440},

                {440,248,441},

                {60,57,442},

                {51,13,443},

                {142,94,444},

                {351,72,445},

                {82,286,446},

                {327,158,447},

                {115,125,448},

                {136,205,449},

                {239,43,450},

                {450,129,451},

                {1,451,452},

                {452,79,453},

                {453,79,454},

                {454,57,455},

                {455,34,456},

                {452,1,457},

                {270,34,458},

                {285,320,459},

                {122,42,460},

                {229,122,461},

                {461,30,462},

                {462,129,463},

                {463,122,464},

                {464,122,465},

                {398,73,466},

                {73,205,467},

                {273,76,468},

                {34,339,469},

                {469,43,470},

                {57,335,471},

                {221,76,472},

                {221,78,473},

                {79,302,474},

                {273,302,475},

                {295,331,476},

                {47,476,477},

                {388,82,478},

                {465,231,479},

                {122,479,480},

                {479,82,481},

                {168,394,482},

                {42,53,483},

                {160,309,484},

                {157,30,485},

                {43,123,486},

                {486,79,487},

                {168,75,488},

                {261,69,489},

                {489,65,490},

                {30,168,491},

                {389,142,492},

                {142,30,493},

                {493,486,494},

                {47,1,495},

                {23,105,496},

                {253,57,497},

                {122,471,498},

                {411,411,499},

                {256,60,500},

                {138,0,501},

                {483,309,502},

                {502,57,503},

                {502,82,504},

                {502,502,505},

                {79,216,506},

                {389,30,507},

                {216,151,508},

                {365,88,509},

                {173,0,510},

                {398,196,511},

                {22,30,512},

                {139,45,513},

                {240,94,514},

                {102,79,515},

                {493,14,516},

                {162,329,517},

                {329,43,518},

                {105,263,519},

                {3,0,520},

                {124,0,521},

                {46,17,522},

                {24,12,523},

                {77,122,524},

                {524,122,525},

                {524,79,526},

                {121,73,527},

                {445,450,528},

                {98,47,529},

                {469,57,530},

                {260,2,531},

                {1,320,532},

                {186,248,533},

                {533,161,534},

                {534,309,535},

                {14,4,536},

                {41,105,537},

                {36,10,538},

                {30,110,539},

                {110,273,540},

                {42,360,541},

                {541,99,542},

                {542,63,543},

                {221,542,544},

                {210,360,545},

                {545,102,546},

                {53,55,547},

                {547,17,548},

                {548,67,549},

                {504,0,550},

                {550,23,551},

                {263,33,552},

                {69,161,553},

                {3,30,554},

                {1,554,555},

                {555,535,556},

                {549,115,557},

                {30,128,558},

                {98,358,559},

                {87,35,560},

                {47,14,561},

                {42,554,562},

                {309,562,563},

                {13,17,564},

                {47,270,565},

                {115,41,566},

                {4,73,567},

                {189,309,568},

                {35,65,569},

                {316,248,570},

                {329,79,571},

                {64,72,572},

                {309,394,573},

                {47,33,574},

                {142,83,575},

                {30,122,576},

                {110,18,577},

                {18,23,578},

                {18,3,579},

                {186,73,580},

                {60,248,581},

                {167,0,582},

                {302,34,583},

                {76,53,584},

                {57,18,585},

                {585,34,586},

                {586,47,587},

                {168,45,588},

                {6,168,589},

                {192,119,590},

                {330,66,591},

                {479,30,592},

                {341,157,593},

                {124,111,594},

                {182,24,595},

                {216,223,596},

                {297,9,597},

                {33,361,598},

                {0,30,599},

                {105,186,600},

                {105,105,601},

                {99,1,602},

                {373,329,603},

                {11,122,604},

                {24,554,605},

                {129,121,606},

                {161,1,607},

                {170,422,608},

                {43,182,609},

                {43,609,610},

                {610,57,611},

                {47,611,612},

                {611,320,613},

                {398,82,614},

                {614,285,615},

                {611,63,616},

                {43,89,617},

                {43,121,618},

                {66,285,619},

                {63,619,620},

                {296,34,621},

                {249,249,622},

                {622,47,623},

                {623,23,624},

                {624,179,625}
        };
        // The field now refers to the local array itself. getPolaczenia hands back that same
        // array, so a caller writing into a row changes the table for this instance.
        polaczenia=temp;

    }

    /**
     * Fills imageIds and names together. Neither array is built from the other, and their lengths
     * are not compared here.
     */
    private void inicjujBaze(){
        // Position in this array is what indexing code relies on. Appending a new drawable at the
        // end keeps every existing position. Inserting or reordering shifts every later entry, so
        // it would no longer line up with the ids used in the combination table or in saved
        // strings.
        int ids[]={R.drawable.ogien
                ,R.drawable.woda
                ,R.drawable.ziemia
                ,R.drawable.powietrze
                ,R.drawable.gory
                ,R.drawable.kontynent
                ,R.drawable.jezioro
                ,R.drawable.morze
                ,R.drawable.ocean
                ,R.drawable.planeta
                ,R.drawable.energia
                ,R.drawable.bagno
                ,R.drawable.deszcz
                ,R.drawable.lawa
                ,R.drawable.para
                ,R.drawable.chmury
                ,R.drawable.wulkan
                ,R.drawable.zycie
                ,R.drawable.kamien
                ,R.drawable.wyspa
                ,R.drawable.wiatr
                ,R.drawable.pyl
                ,R.drawable.piasek
                ,R.drawable.szklo
                ,R.drawable.lod
                ,R.drawable.snieg
                ,R.drawable.bloto
                ,R.drawable.burza_piaskowa
                ,R.drawable.glina
                ,R.drawable.golem
                ,R.drawable.czlowiek
                ,R.drawable.plankton
                ,R.drawable.bakterie
                ,R.drawable.nasiona
                ,R.drawable.metal
                ,R.drawable.elektrycznosc
                ,R.drawable.niebo
                ,R.drawable.burza
                ,R.drawable.sniezyca
                ,R.drawable.balwan
                ,R.drawable.lodowisko
                ,R.drawable.ceramika
                ,R.drawable.drzewo
                ,R.drawable.narzedzia
                ,R.drawable.las
                ,R.drawable.rzeka
                ,R.drawable.cegly
                ,R.drawable.dom
                ,R.drawable.wiezowiec
                ,R.drawable.wieza_eiffla
                ,R.drawable.wies
                ,R.drawable.miasto
                ,R.drawable.wodor
                ,R.drawable.slonce
                ,R.drawable.uklad_sloneczny
                ,R.drawable.galaktyka
                ,R.drawable.wszechswiat
                ,R.drawable.drewno
                ,R.drawable.wegiel
                ,R.drawable.ropa
                ,R.drawable.robak
                ,R.drawable.zuk
                ,R.drawable.silnik_parowy
                ,R.drawable.kolo
                ,R.drawable.wozek
                ,R.drawable.silnik_spalinowy
                ,R.drawable.samochod
                ,R.drawable.samolot
                ,R.drawable.glony
                ,R.drawable.trawa
                ,R.drawable.jajko
                ,R.drawable.pole_uprawne
                ,R.drawable.farma
                ,R.drawable.ptak
                ,R.drawable.bron
                ,R.drawable.mysliwy
                ,R.drawable.pioro
                ,R.drawable.bawelna
                ,R.drawable.plotno
                ,R.drawable.ubrania
                ,R.drawable.fabryka
                ,R.drawable.trzcina
                ,R.drawable.papier
                ,R.drawable.ksiazka
                ,R.drawable.biblioteka
                ,R.drawable.drukarnia
                ,R.drawable.zolw
                ,R.drawable.waz
                ,R.drawable.jaszczurka
                ,R.drawable.siano
                ,R.drawable.sol
                ,R.drawable.lokomotywa
                ,R.drawable.rozbitek
                ,R.drawable.lodka
                ,R.drawable.statek
                ,R.drawable.gora_lodowa
                ,R.drawable.titanic
                ,R.drawable.zarowka
                ,R.drawable.naukowiec
                ,R.drawable.siarka
                ,R.drawable.zapalki
                ,R.drawable.klepsydra
                ,R.drawable.czas
                ,R.drawable.kwarc
                ,R.drawable.zegarek
                ,R.drawable.kwiat
                ,R.drawable.pszczola
                ,R.drawable.ul
                ,R.drawable.miod
                ,R.drawable.kopalnia
                ,R.drawable.zloto
                ,R.drawable.pieniadze
                ,R.drawable.pozar
                ,R.drawable.cement
                ,R.drawable.beton
                ,R.drawable.zboze
                ,R.drawable.lustro
                ,R.drawable.zarna
                ,R.drawable.maka
                ,R.drawable.ciasto
                ,R.drawable.piec
                ,R.drawable.chleb
                ,R.drawable.zwierze
                ,R.drawable.krowa
                ,R.drawable.swinia
                ,R.drawable.mleko
                ,R.drawable.tama
                ,R.drawable.wiatrak
                ,R.drawable.jogurt
                ,R.drawable.mieso
                ,R.drawable.elektrownia
                ,R.drawable.fale
                ,R.drawable.sztorm
                ,R.drawable.fale_radiowe
                ,R.drawable.swiatlo
                ,R.drawable.miecz
                ,R.drawable.rycerz
                ,R.drawable.proch_strzelniczy
                ,R.drawable.bron_palna
                ,R.drawable.zamek
                ,R.drawable.palma
                ,R.drawable.plama
                ,R.drawable.droga
                ,R.drawable.bruk
                ,R.drawable.tory
                ,R.drawable.wosk
                ,R.drawable.swieca
                ,R.drawable.gejzer
                ,R.drawable.zaba
                ,R.drawable.smok
                ,R.drawable.srebro
                ,R.drawable.sztucce
                ,R.drawable.swiecznik
                ,R.drawable.paryz
                ,R.drawable.wenecja
                ,R.drawable.gondola
                ,R.drawable.skamielina
                ,R.drawable.futro
                ,R.drawable.pustynia
                ,R.drawable.oaza
                ,R.drawable.kaktus
                ,R.drawable.owoc
                ,R.drawable.lampa
                ,R.drawable.latarnia
                ,R.drawable.dinozaur
                ,R.drawable.pieczen
                ,R.drawable.most
                ,R.drawable.motyl
                ,R.drawable.ryba
                ,R.drawable.krokodyl
                ,R.drawable.niedzwiedz
                ,R.drawable.skorpion
                ,R.drawable.pingwin
                ,R.drawable.diament
                ,R.drawable.zagiel
                ,R.drawable.zaglowiec
                ,R.drawable.kraj
                ,R.drawable.rower
                ,R.drawable.poduszka
                ,R.drawable.tecza
                ,R.drawable.muszla
                ,R.drawable.slimak
                ,R.drawable.posag
                ,R.drawable.motocykl
                ,R.drawable.mech
                ,R.drawable.paproc
                ,R.drawable.dzungla
                ,R.drawable.piramida
                ,R.drawable.kokos
                ,R.drawable.piraci
                ,R.drawable.skarb
                ,R.drawable.pierscien
                ,R.drawable.ser
                ,R.drawable.mysz
                ,R.drawable.gniazdo
                ,R.drawable.mikroprocesor
                ,R.drawable.komputer
                ,R.drawable.telefon
                ,R.drawable.omlet
                ,R.drawable.latarnia_morska
                ,R.drawable.lawina
                ,R.drawable.kura
                ,R.drawable.portfel
                ,R.drawable.banknoty
                ,R.drawable.tost
                ,R.drawable.smierc
                ,R.drawable.lody
                ,R.drawable.papierowy_sam
                ,R.drawable.balon
                ,R.drawable.igla
                ,R.drawable.swierk
                ,R.drawable.wiatraczek
                ,R.drawable.smiglo
                ,R.drawable.helikopter
                ,R.drawable.wielblad
                ,R.drawable.porcelana
                ,R.drawable.azja
                ,R.drawable.ryz
                ,R.drawable.bambus
                ,R.drawable.panda
                ,R.drawable.samuraj
                ,R.drawable.luk
                ,R.drawable.flaga
                ,R.drawable.archipelag
                ,R.drawable.malpa
                ,R.drawable.banan
                ,R.drawable.zapalniczka
                ,R.drawable.robot
                ,R.drawable.zombi
                ,R.drawable.wilkolak
                ,R.drawable.wedka
                ,R.drawable.namiot
                ,R.drawable.szalas
                ,R.drawable.mysliwiec
                ,R.drawable.czolg
                ,R.drawable.lotniskowiec
                ,R.drawable.bobr
                ,R.drawable.flota
                ,R.drawable.latawiec
                ,R.drawable.slonecznik
                ,R.drawable.plaza
                ,R.drawable.meteoryt
                ,R.drawable.kometa
                ,R.drawable.daktyle
                ,R.drawable.klif
                ,R.drawable.wrzeciono
                ,R.drawable.kolowrotek
                ,R.drawable.przedza
                ,R.drawable.sznur
                ,R.drawable.lancuch
                ,R.drawable.kotwica
                ,R.drawable.struny
                ,R.drawable.gitara
                ,R.drawable.gril
                ,R.drawable.zeberka
                ,R.drawable.krew
                ,R.drawable.wampir
                ,R.drawable.czarna_dziura
                ,R.drawable.king_kong
                ,R.drawable.krysztaly
                ,R.drawable.ksiezyc
                ,R.drawable.nozyczki
                ,R.drawable.nietoperz
                ,R.drawable.cukier
                ,R.drawable.karmel
                ,R.drawable.cukierki
                ,R.drawable.karaiby
                ,R.drawable.kakao
                ,R.drawable.czekolada
                ,R.drawable.lizak
                ,R.drawable.kon
                ,R.drawable.sanie
                ,R.drawable.sloma
                ,R.drawable.kalepusz
                ,R.drawable.pilka
                ,R.drawable.boisko
                ,R.drawable.siec
                ,R.drawable.tenis
                ,R.drawable.siatkowka
                ,R.drawable.kukla
                ,R.drawable.strach_na_wroble
                ,R.drawable.sterowiec
                ,R.drawable.fajerwerki
                ,R.drawable.olowek
                ,R.drawable.kredki
                ,R.drawable.rysunek
                ,R.drawable.aparat
                ,R.drawable.soczewka
                ,R.drawable.obiektyw
                ,R.drawable.luneta
                ,R.drawable.mikroskop
                ,R.drawable.satelita
                ,R.drawable.konserwa
                ,R.drawable.roza
                ,R.drawable.teleskop
                ,R.drawable.telewizja
                ,R.drawable.bank
                ,R.drawable.rdza
                ,R.drawable.okulary
                ,R.drawable.muzyka
                ,R.drawable.kareta
                ,R.drawable.koliber
                ,R.drawable.zolnierz
                ,R.drawable.armia
                ,R.drawable.domek_na_drzewie
                ,R.drawable.leprechaun
                ,R.drawable.niedzwiedz_polarny
                ,R.drawable.domek_dla_ptakow
                ,R.drawable.snow_globe
                ,R.drawable.alkohol
                ,R.drawable.perfumy
                ,R.drawable.wydma
                ,R.drawable.powodz
                ,R.drawable.turniej
                ,R.drawable.plywy
                ,R.drawable.trumna
                ,R.drawable.kowboj
                ,R.drawable.astronauta
                ,R.drawable.stacja_kosmiczna
                ,R.drawable.surfing
                ,R.drawable.sciana
                ,R.drawable.laka
                ,R.drawable.pajak
                ,R.drawable.duch
                ,R.drawable.iglo
                ,R.drawable.fenix
                ,R.drawable.wata_cukrowa
                ,R.drawable.kot
                ,R.drawable.dzieciol
                ,R.drawable.bohater
                ,R.drawable.batman
                ,R.drawable.spiderman
                ,R.drawable.ironman
                ,R.drawable.parasol
                ,R.drawable.pinocchio
                ,R.drawable.zywoplot
                ,R.drawable.labirynt
                ,R.drawable.wodospad
                ,R.drawable.tornado
                ,R.drawable.wir_wodny
                ,R.drawable.lozko
                ,R.drawable.dywan
                ,R.drawable.kabel
                ,R.drawable.swiatlowod
                ,R.drawable.szklanka
                ,R.drawable.filizanka
                ,R.drawable.ziola
                ,R.drawable.wywar
                ,R.drawable.internet
                ,R.drawable.park
                ,R.drawable.mgla
                ,R.drawable.korzen
                ,R.drawable.narty
                ,R.drawable.lekarstwa
                ,R.drawable.lilia
                ,R.drawable.lawka
                ,R.drawable.krzeslo
                ,R.drawable.fotel
                ,R.drawable.szpital
                ,R.drawable.karetka
                ,R.drawable.sok
                ,R.drawable.herbata
                ,R.drawable.lodowka
                ,R.drawable.wieloryb
                ,R.drawable.chata
                ,R.drawable.akwarium
                ,R.drawable.klatka
                ,R.drawable.chomik
                ,R.drawable.modliszka
                ,R.drawable.delfin
                ,R.drawable.kompost
                ,R.drawable.mucha
                ,R.drawable.parowiec
                ,R.drawable.promieniowanie
                ,R.drawable.uran
                ,R.drawable.bomba_atomowa
                ,R.drawable.plazma
                ,R.drawable.fuzja
                ,R.drawable.laser
                ,R.drawable.cd
                ,R.drawable.bar
                ,R.drawable.kawior
                ,R.drawable.jablko
                ,R.drawable.szarlotka
                ,R.drawable.ciastka
                ,R.drawable.cien
                ,R.drawable.szpony
                ,R.drawable.aniol
                ,R.drawable.hazard
                ,R.drawable.jaskinia
                ,R.drawable.radar
                ,R.drawable.ninja
                ,R.drawable.komar
                ,R.drawable.aluminium
                ,R.drawable.puszka
                ,R.drawable.lyzwy
                ,R.drawable.sadza
                ,R.drawable.tusz
                ,R.drawable.list
                ,R.drawable.tatuaz
                ,R.drawable.dlugopis
                ,R.drawable.huragan
                ,R.drawable.mapa
                ,R.drawable.gps
                ,R.drawable.bandaz
                ,R.drawable.mumia
                ,R.drawable.bajka
                ,R.drawable.ebook
                ,R.drawable.superman
                ,R.drawable.tarzan
                ,R.drawable.kalamarnica
                ,R.drawable.grob
                ,R.drawable.komiks
                ,R.drawable.miecz_swietlny
                ,R.drawable.wazka
                ,R.drawable.sushi
                ,R.drawable.origami
                ,R.drawable.jez
                ,R.drawable.new_york
                ,R.drawable.pegaz
                ,R.drawable.mewa
                ,R.drawable.las_vegas
                ,R.drawable.australia
                ,R.drawable.kangur
                ,R.drawable.shuriken
                ,R.drawable.swietlik
                ,R.drawable.bunkier
                ,R.drawable.jedi
                ,R.drawable.mozaika
                ,R.drawable.beben
                ,R.drawable.glosnik
                ,R.drawable.pieczec
                ,R.drawable.tarcza
                ,R.drawable.papier_scierny
                ,R.drawable.kaczka
                ,R.drawable.wiezienie
                ,R.drawable.skarabeusz
                ,R.drawable.zamek_z_piasku
                ,R.drawable.waz_morski
                ,R.drawable.nurek
                ,R.drawable.perla
                ,R.drawable.naszyjnik
                ,R.drawable.termit
                ,R.drawable.pompeje
                ,R.drawable.kanal
                ,R.drawable.ziemniak
                ,R.drawable.gazeta
                ,R.drawable.lew
                ,R.drawable.platki_sniadaniowe
                ,R.drawable.zabojca
                ,R.drawable.olej
                ,R.drawable.tluszcz
                ,R.drawable.mydlo
                ,R.drawable.pralka
                ,R.drawable.pranie
                ,R.drawable.spinacz
                ,R.drawable.spinacz_biurowy
                ,R.drawable.piana
                ,R.drawable.podkowa
                ,R.drawable.graffiti
                ,R.drawable.zyrafa
                ,R.drawable.wilk
                ,R.drawable.pies
                ,R.drawable.kosc
                ,R.drawable.kiel
                ,R.drawable.slon
                ,R.drawable.golab
                ,R.drawable.sep
                ,R.drawable.pioropusz
                ,R.drawable.sruba
                ,R.drawable.srubokret
                ,R.drawable.ogrodzenie
                ,R.drawable.strzala
                ,R.drawable.cel
                ,R.drawable.mundur
                ,R.drawable.helm
                ,R.drawable.film
                ,R.drawable.kino
                ,R.drawable.karty
                ,R.drawable.cyrk
                ,R.drawable.foka
                ,R.drawable.bilet
                ,R.drawable.tunczyk
                ,R.drawable.lisc
                ,R.drawable.tequila
                ,R.drawable.wlosy
                ,R.drawable.skora
                ,R.drawable.walizka
                ,R.drawable.rybak
                ,R.drawable.kosa
                ,R.drawable.kosiarka
                ,R.drawable.pletwy
                ,R.drawable.tunel
                ,R.drawable.chodnik
                ,R.drawable.buty
                ,R.drawable.basen
                ,R.drawable.wazon
                ,R.drawable.ognisko
                ,R.drawable.zoo
                ,R.drawable.cmentarz
                ,R.drawable.pijawka
                ,R.drawable.miotacz_ognia
                ,R.drawable.tyton
                ,R.drawable.fajka
                ,R.drawable.papieros
                ,R.drawable.cygaro
                ,R.drawable.kimono
                ,R.drawable.jaskiniowiec
                ,R.drawable.paleczki
                ,R.drawable.terarium
                ,R.drawable.rubin
                ,R.drawable.email
                ,R.drawable.sen
                ,R.drawable.fosa
                ,R.drawable.port
                ,R.drawable.moda
                ,R.drawable.studzienka
                ,R.drawable.zielona_latarnia
                ,R.drawable.thor
                ,R.drawable.wanilia
                ,R.drawable.dym
                ,R.drawable.bekon
                ,R.drawable.dna
                ,R.drawable.grad
                ,R.drawable.welna
                ,R.drawable.owca
                ,R.drawable.sweter
                ,R.drawable.okruchy
                ,R.drawable.frytki
                ,R.drawable.laboratorium
                ,R.drawable.meble
                ,R.drawable.zacmienie
                ,R.drawable.tsunami
                ,R.drawable.pnacza
                ,R.drawable.winogrono
                ,R.drawable.wino
                ,R.drawable.cisnienie
                ,R.drawable.doniczka
                ,R.drawable.blyskawica
                ,R.drawable.zlodziej
                ,R.drawable.korona
                ,R.drawable.kauczuk
                ,R.drawable.guma
                ,R.drawable.opona
                ,R.drawable.proca
                ,R.drawable.zywica
                ,R.drawable.bursztyn
                ,R.drawable.gwiazdy
                ,R.drawable.kosmita
                ,R.drawable.ufo
                ,R.drawable.popiol
                ,R.drawable.popielniczka
                ,R.drawable.burak
                ,R.drawable.jagody
                ,R.drawable.dwutlenek_wegla
                ,R.drawable.woda_gazowana
                ,R.drawable.szampan
                ,R.drawable.kregi_w_zbozu
                ,R.drawable.dieta
                ,R.drawable.doktor
                ,R.drawable.wegorz
                ,R.drawable.sauna
                ,R.drawable.tlen
                ,R.drawable.ocet
                ,R.drawable.demon
                ,R.drawable.stajnia
                ,R.drawable.spichlerz
                ,R.drawable.orzel
                ,R.drawable.rum
                ,R.drawable.generator
                ,R.drawable.lasso
                ,R.drawable.peleryna
                ,R.drawable.traktor
                ,R.drawable.piwo
                ,R.drawable.szklarnia
                ,R.drawable.atlas
                ,R.drawable.centaur
                ,R.drawable.samorodek
                ,R.drawable.marmur
                ,R.drawable.pumeks
                ,R.drawable.papuga
                ,R.drawable.dzdzownica
                ,R.drawable.cma
                ,R.drawable.medal
                ,R.drawable.ikar
                ,R.drawable.mlotek
                ,R.drawable.kowadlo
                ,R.drawable.kuznia
                ,R.drawable.losos
                ,R.drawable.pstrag
                ,R.drawable.pizza
                ,R.drawable.batmobil
                ,R.drawable.klaun
                ,R.drawable.koc
                ,R.drawable.skarbonka
                ,R.drawable.lodowa_rzezba
                ,R.drawable.japonia
                ,R.drawable.mars
                ,R.drawable.kawa
                ,R.drawable.strazak
                ,R.drawable.storczyk
                ,R.drawable.bukiet
                ,R.drawable.kwas
                ,R.drawable.hulk
                ,R.drawable.hipopotam
                ,R.drawable.suchy_lod
                ,R.drawable.kanapka
                ,R.drawable.arbuz
                ,R.drawable.koala
                ,R.drawable.dluto
                ,R.drawable.pila
                ,R.drawable.deska
                ,R.drawable.podloga
                ,R.drawable.boazeria
                ,R.drawable.koperta
                ,R.drawable.znaczek_pocztowy
                ,R.drawable.deskorolka
                ,R.drawable.widly
                ,R.drawable.noz
                ,R.drawable.zabawki
                ,R.drawable.karuzela
                ,R.drawable.sejf
                ,R.drawable.klodka
                ,R.drawable.drzwi
                ,R.drawable.okno
                ,R.drawable.witraz
        };
        // imageIds now refers to this local array. getImageIds returns it directly, so a caller's
        // writes land in this instance's data.
        imageIds=ids;

        // Each entry is the string resource named with one more than its index. To add a name,
        // append the next idN at the end, so existing indices keep their text.
        int nms[]={ R.string.id1
                ,R.string.id2
                ,R.string.id3
                ,R.string.id4
                ,R.string.id5
                ,R.string.id6
                ,R.string.id7
                ,R.string.id8
                ,R.string.id9
                ,R.string.id10
                ,R.string.id11
                ,R.string.id12
                ,R.string.id13
                ,R.string.id14
                ,R.string.id15
                ,R.string.id16
                ,R.string.id17
                ,R.string.id18
                ,R.string.id19
                ,R.string.id20
                ,R.string.id21
                ,R.string.id22
                ,R.string.id23
                ,R.string.id24
                ,R.string.id25
                ,R.string.id26
                ,R.string.id27
                ,R.string.id28
                ,R.string.id29
                ,R.string.id30
                ,R.string.id31
                ,R.string.id32
                ,R.string.id33
                ,R.string.id34
                ,R.string.id35
                ,R.string.id36
                ,R.string.id37
                ,R.string.id38
                ,R.string.id39
                ,R.string.id40
                ,R.string.id41
                ,R.string.id42
                ,R.string.id43
                ,R.string.id44
                ,R.string.id45
                ,R.string.id46
                ,R.string.id47
                ,R.string.id48
                ,R.string.id49
                ,R.string.id50
                ,R.string.id51
                ,R.string.id52
                ,R.string.id53
                ,R.string.id54
                ,R.string.id55
                ,R.string.id56
                ,R.string.id57
                ,R.string.id58
                ,R.string.id59
                ,R.string.id60
                ,R.string.id61
                ,R.string.id62
                ,R.string.id63
                ,R.string.id64
                ,R.string.id65
                ,R.string.id66
                ,R.string.id67
                ,R.string.id68
                ,R.string.id69
                ,R.string.id70
                ,R.string.id71
                ,R.string.id72
                ,R.string.id73
                ,R.string.id74
                ,R.string.id75
                ,R.string.id76
                ,R.string.id77
                ,R.string.id78
                ,R.string.id79
                ,R.string.id80
                ,R.string.id81
                ,R.string.id82
                ,R.string.id83
                ,R.string.id84
                ,R.string.id85
                ,R.string.id86
                ,R.string.id87
                ,R.string.id88
                ,R.string.id89
                ,R.string.id90
                ,R.string.id91
                ,R.string.id92
                ,R.string.id93
                ,R.string.id94
                ,R.string.id95
                ,R.string.id96
                ,R.string.id97
                ,R.string.id98
                ,R.string.id99
                ,R.string.id100
                ,R.string.id101
                ,R.string.id102
                ,R.string.id103
                ,R.string.id104
                ,R.string.id105
                ,R.string.id106
                ,R.string.id107
                ,R.string.id108
                ,R.string.id109
                ,R.string.id110
                ,R.string.id111
                ,R.string.id112
                ,R.string.id113
                ,R.string.id114
                ,R.string.id115
                ,R.string.id116
                ,R.string.id117
                ,R.string.id118
                ,R.string.id119
                ,R.string.id120
                ,R.string.id121
                ,R.string.id122
                ,R.string.id123
                ,R.string.id124
                ,R.string.id125
                ,R.string.id126
                ,R.string.id127
                ,R.string.id128
                ,R.string.id129
                ,R.string.id130
                ,R.string.id131
                ,R.string.id132
                ,R.string.id133
                ,R.string.id134
                ,R.string.id135
                ,R.string.id136
                ,R.string.id137
                ,R.string.id138
                ,R.string.id139
                ,R.string.id140
                ,R.string.id141
                ,R.string.id142
                ,R.string.id143
                ,R.string.id144
                ,R.string.id145
                ,R.string.id146
                ,R.string.id147
                ,R.string.id148
                ,R.string.id149
                ,R.string.id150
                ,R.string.id151
                ,R.string.id152
                ,R.string.id153
                ,R.string.id154
                ,R.string.id155
                ,R.string.id156
                ,R.string.id157
                ,R.string.id158
                ,R.string.id159
                ,R.string.id160
                ,R.string.id161
                ,R.string.id162
                ,R.string.id163
                ,R.string.id164
                ,R.string.id165
                ,R.string.id166
                ,R.string.id167
                ,R.string.id168
                ,R.string.id169
                ,R.string.id170
                ,R.string.id171
                ,R.string.id172
                ,R.string.id173
                ,R.string.id174
                ,R.string.id175
                ,R.string.id176
                ,R.string.id177
                ,R.string.id178
                ,R.string.id179
                ,R.string.id180
                ,R.string.id181
                ,R.string.id182
                ,R.string.id183
                ,R.string.id184
                ,R.string.id185
                ,R.string.id186
                ,R.string.id187
                ,R.string.id188
                ,R.string.id189
                ,R.string.id190
                ,R.string.id191
                ,R.string.id192
                ,R.string.id193
                ,R.string.id194
                ,R.string.id195
                ,R.string.id196
                ,R.string.id197
                ,R.string.id198
                ,R.string.id199
                ,R.string.id200
                ,R.string.id201
                ,R.string.id202
                ,R.string.id203
                ,R.string.id204
                ,R.string.id205
                ,R.string.id206
                ,R.string.id207
                ,R.string.id208
                ,R.string.id209
                ,R.string.id210
                ,R.string.id211
                ,R.string.id212
                ,R.string.id213
                ,R.string.id214
                ,R.string.id215
                ,R.string.id216
                ,R.string.id217
                ,R.string.id218
                ,R.string.id219
                ,R.string.id220
                ,R.string.id221
                ,R.string.id222
                ,R.string.id223
                ,R.string.id224
                ,R.string.id225
                ,R.string.id226
                ,R.string.id227
                ,R.string.id228
                ,R.string.id229
                ,R.string.id230
                ,R.string.id231
                ,R.string.id232
                ,R.string.id233
                ,R.string.id234
                ,R.string.id235
                ,R.string.id236
                ,R.string.id237
                ,R.string.id238
                ,R.string.id239
                ,R.string.id240
                ,R.string.id241
                ,R.string.id242
                ,R.string.id243
                ,R.string.id244
                ,R.string.id245
                ,R.string.id246
                ,R.string.id247
                ,R.string.id248
                ,R.string.id249
                ,R.string.id250
                ,R.string.id251
                ,R.string.id252
                ,R.string.id253
                ,R.string.id254
                ,R.string.id255
                ,R.string.id256
                ,R.string.id257
                ,R.string.id258
                ,R.string.id259
                ,R.string.id260
                ,R.string.id261
                ,R.string.id262
                ,R.string.id263
                ,R.string.id264
                ,R.string.id265
                ,R.string.id266
                ,R.string.id267
                ,R.string.id268
                ,R.string.id269
                ,R.string.id270
                ,R.string.id271
                ,R.string.id272
                ,R.string.id273
                ,R.string.id274
                ,R.string.id275
                ,R.string.id276
                ,R.string.id277
                ,R.string.id278
                ,R.string.id279
                ,R.string.id280
                ,R.string.id281
                ,R.string.id282
                ,R.string.id283
                ,R.string.id284
                ,R.string.id285
                ,R.string.id286
                ,R.string.id287
                ,R.string.id288
                ,R.string.id289
                ,R.string.id290
                ,R.string.id291
                ,R.string.id292
                ,R.string.id293
                ,R.string.id294
                ,R.string.id295
                ,R.string.id296
                ,R.string.id297
                ,R.string.id298
                ,R.string.id299
                ,R.string.id300
                ,R.string.id301
                ,R.string.id302
                ,R.string.id303
                ,R.string.id304
                ,R.string.id305
                ,R.string.id306
                ,R.string.id307
                ,R.string.id308
                ,R.string.id309
                ,R.string.id310
                ,R.string.id311
                ,R.string.id312
                ,R.string.id313
                ,R.string.id314
                ,R.string.id315
                ,R.string.id316
                ,R.string.id317
                ,R.string.id318
                ,R.string.id319
                ,R.string.id320
                ,R.string.id321
                ,R.string.id322
                ,R.string.id323
                ,R.string.id324
                ,R.string.id325
                ,R.string.id326
                ,R.string.id327
                ,R.string.id328
                ,R.string.id329
                ,R.string.id330
                ,R.string.id331
                ,R.string.id332
                ,R.string.id333
                ,R.string.id334
                ,R.string.id335
                ,R.string.id336
                ,R.string.id337
                ,R.string.id338
                ,R.string.id339
                ,R.string.id340
                ,R.string.id341
                ,R.string.id342
                ,R.string.id343
                ,R.string.id344
                ,R.string.id345
                ,R.string.id346
                ,R.string.id347
                ,R.string.id348
                ,R.string.id349
                ,R.string.id350
                ,R.string.id351
                ,R.string.id352
                ,R.string.id353
                ,R.string.id354
                ,R.string.id355
                ,R.string.id356
                ,R.string.id357
                ,R.string.id358
                ,R.string.id359
                ,R.string.id360
                ,R.string.id361
                ,R.string.id362
                ,R.string.id363
                ,R.string.id364
                ,R.string.id365
                ,R.string.id366
                ,R.string.id367
                ,R.string.id368
                ,R.string.id369
                ,R.string.id370
                ,R.string.id371
                ,R.string.id372
                ,R.string.id373
                ,R.string.id374
                ,R.string.id375
                ,R.string.id376
                ,R.string.id377
                ,R.string.id378
                ,R.string.id379
                ,R.string.id380
                ,R.string.id381
                ,R.string.id382
                ,R.string.id383
                ,R.string.id384
                ,R.string.id385
                ,R.string.id386
                ,R.string.id387
                ,R.string.id388
                ,R.string.id389
                ,R.string.id390
                ,R.string.id391
                ,R.string.id392
                ,R.string.id393
                ,R.string.id394
                ,R.string.id395
                ,R.string.id396
                ,R.string.id397
                ,R.string.id398
                ,R.string.id399
                ,R.string.id400
                ,R.string.id401
                ,R.string.id402
                ,R.string.id403
                ,R.string.id404
                ,R.string.id405
                ,R.string.id406
                ,R.string.id407
                ,R.string.id408
                ,R.string.id409
                ,R.string.id410
                ,R.string.id411
                ,R.string.id412
                ,R.string.id413
                ,R.string.id414
                ,R.string.id415
                ,R.string.id416
                ,R.string.id417
                ,R.string.id418
                ,R.string.id419
                ,R.string.id420
                ,R.string.id421
                ,R.string.id422
                ,R.string.id423
                ,R.string.id424
                ,R.string.id425
                ,R.string.id426
                ,R.string.id427
                ,R.string.id428
                ,R.string.id429
                ,R.string.id430
                ,R.string.id431
                ,R.string.id432
                ,R.string.id433
                ,R.string.id434
                ,R.string.id435
                ,R.string.id436
                ,R.string.id437
                ,R.string.id438
                ,R.string.id439
                ,R.string.id440
                ,R.string.id441
                ,R.string.id442
                ,R.string.id443
                ,R.string.id444
                ,R.string.id445
                ,R.string.id446
                ,R.string.id447
                ,R.string.id448
                ,R.string.id449
                ,R.string.id450
                ,R.string.id451
                ,R.string.id452
                ,R.string.id453
                ,R.string.id454
                ,R.string.id455
                ,R.string.id456
                ,R.string.id457
                ,R.string.id458
                ,R.string.id459
                ,R.string.id460
                ,R.string.id461
                ,R.string.id462
                ,R.string.id463
                ,R.string.id464
                ,R.string.id465
                ,R.string.id466
                ,R.string.id467
                ,R.string.id468
                ,R.string.id469
                ,R.string.id470
                ,R.string.id471
                ,R.string.id472
                ,R.string.id473
                ,R.string.id474
                ,R.string.id475
                ,R.string.id476
                ,R.string.id477
                ,R.string.id478
                ,R.string.id479
                ,R.string.id480
                ,R.string.id481
                ,R.string.id482
                ,R.string.id483
                ,R.string.id484
                ,R.string.id485
                ,R.string.id486
                ,R.string.id487
                ,R.string.id488
                ,R.string.id489
                ,R.string.id490
                ,R.string.id491
                ,R.string.id492
                ,R.string.id493
                ,R.string.id494
                ,R.string.id495
                ,R.string.id496
                ,R.string.id497
                ,R.string.id498
                ,R.string.id499
                ,R.string.id500
                ,R.string.id501
                ,R.string.id502
                ,R.string.id503
                ,R.string.id504
                ,R.string.id505
                ,R.string.id506
                ,R.string.id507
                ,R.string.id508
                ,R.string.id509
                ,R.string.id510
                ,R.string.id511
                ,R.string.id512
                ,R.string.id513
                ,R.string.id514
                ,R.string.id515
                ,R.string.id516
                ,R.string.id517
                ,R.string.id518
                ,R.string.id519
                ,R.string.id520
                ,R.string.id521
                ,R.string.id522
                ,R.string.id523
                ,R.string.id524
                ,R.string.id525
                ,R.string.id526
                ,R.string.id527
                ,R.string.id528
                ,R.string.id529
                ,R.string.id530
                ,R.string.id531
                ,R.string.id532
                ,R.string.id533
                ,R.string.id534
                ,R.string.id535
                ,R.string.id536
                ,R.string.id537
                ,R.string.id538
                ,R.string.id539
                ,R.string.id540
                ,R.string.id541
                ,R.string.id542
                ,R.string.id543
                ,R.string.id544
                ,R.string.id545
                ,R.string.id546
                ,R.string.id547
                ,R.string.id548
                ,R.string.id549
                ,R.string.id550
                ,R.string.id551
                ,R.string.id552
                ,R.string.id553
                ,R.string.id554
                ,R.string.id555
                ,R.string.id556
                ,R.string.id557
                ,R.string.id558
                ,R.string.id559
                ,R.string.id560
                ,R.string.id561
                ,R.string.id562
                ,R.string.id563
                ,R.string.id564
                ,R.string.id565
                ,R.string.id566
                ,R.string.id567
                ,R.string.id568
                ,R.string.id569
                ,R.string.id570
                ,R.string.id571
                ,R.string.id572
                ,R.string.id573
                ,R.string.id574
                ,R.string.id575
                ,R.string.id576
                ,R.string.id577
                ,R.string.id578
                ,R.string.id579
                ,R.string.id580
                ,R.string.id581
                ,R.string.id582
                ,R.string.id583
                ,R.string.id584
                ,R.string.id585
                ,R.string.id586
                ,R.string.id587
                ,R.string.id588
                ,R.string.id589
                ,R.string.id590
                ,R.string.id591
                ,R.string.id592
                ,R.string.id593
                ,R.string.id594
                ,R.string.id595
                ,R.string.id596
                ,R.string.id597
                ,R.string.id598
                ,R.string.id599
                ,R.string.id600
                ,R.string.id601
                ,R.string.id602
                ,R.string.id603
                ,R.string.id604
                ,R.string.id605
                ,R.string.id606
                ,R.string.id607
                ,R.string.id608
                ,R.string.id609
                ,R.string.id610
                ,R.string.id611
                ,R.string.id612
                ,R.string.id613
                ,R.string.id614
                ,R.string.id615
                ,R.string.id616
                ,R.string.id617
                ,R.string.id618
                ,R.string.id619
                ,R.string.id620
                ,R.string.id621
                ,R.string.id622
                ,R.string.id623
                ,R.string.id624
                ,R.string.id625
                ,R.string.id626
        };
        // names now refers to this local array, which is shared through getNames in the same way
        // as imageIds.
        names=nms;
    }

    // a saved list shorter than 4 chars means nothing was unlocked yet: start with the four base elements
    private void inicjujDostepne(){
        // A string under four characters is treated as an empty save. For example, "" or "[]" both
        // give ids 0 to 3. A very short save such as "[5]" (three characters) also lands here, so
        // it yields 0, 1, 2, 3 and not 5.
        if(nap.length()<4)
        {
            // Debug log marking that the base set was used instead of parsing.
            Log.d("pusto","tak");
            // The base set is added in ascending order, so dostepne reads [0, 1, 2, 3] for a new
            // game.
            dostepne.add(0);
            dostepne.add(1);
            dostepne.add(2);
            dostepne.add(3);
        }
        else
        {
            // The loop below walks this copy of the string's characters; nap itself is not
            // changed.
            char[]tab = nap.toCharArray();


            // Collects the digits of the number currently being read. It holds an empty string
            // whenever no number is in progress.
            String liczba="";
            for(int i=0;i<tab.length;i++) {
                // Only ASCII '0' to '9' count as part of a number. Minus signs, spaces, brackets
                // and commas all act as separators, so "-3," adds 3.
                if (tab[i] >= '0' && tab[i] <= '9') {
                    liczba += tab[i];
                    // Skips the separator handling, so consecutive digits keep building one
                    // number, as in "17" adding '1' then '7'.
                    continue;
                } else {
                    // A separator closes the number collected so far. A run of separators such as
                    // ", " adds nothing extra, because the collected text is already empty after
                    // the first one.
                    if (liczba != "") {
                        // Throws NumberFormatException if the digit run exceeds int range (above
                        // 2147483647), which aborts the constructor. Traced on "[0, 17]": '[' adds
                        // nothing, ',' adds 0, the space adds nothing, and ']' adds 17.
                        dostepne.add(Integer.parseInt(liczba));
                        // Resets the collector, so the next digit starts a new number.
                        liczba = "";
                    }}
            }
            // Digits still in liczba when the loop ends are never added. For example, "0,1,2,3"
            // (seven characters, so it is parsed) yields only 0, 1, 2, and the final 3 is lost
            // unless some non-digit follows it.
            Log.d("wczytano", "tak");
        }
    }
    /**
     * Static version of the same digit scan, without the under-four-characters fallback. It gives
     * [0, 1, 2] for "[0, 1, 2]" and an empty list for "" or "[]". For "7" it also gives an empty
     * list, because no separator closes the number. Passing null throws NullPointerException.
     */
    static ArrayList<Integer> dostepneStringToList(String dst){
        // A new list is made on each call, so callers own the result and can change it freely.
        ArrayList<Integer> lista = new ArrayList<Integer>();
        char[] tab = dst.toCharArray();
        // Holds the digits of the number in progress, as in inicjujDostepne.
        String liczba="";

        // Visits each character once, so the cost is linear in the string length.
        for(int i=0;i<tab.length;i++)

        {

            // The same ASCII digit test as above; every other character is a separator.
            if(tab[i]>='0'&&tab[i]<='9')
            {
                // Appends the digit to the number being read.
                liczba+=tab[i];
                continue;
            }
            else
            {
                // A separator with no pending digits adds nothing, so ", " between numbers adds
                // each number exactly once.
                if(liczba!="")
                {
                    // A digit run too large for an int throws NumberFormatException out of this
                    // method.
                    lista.add(Integer.parseInt(liczba));
                    // Clears the collector for the next number.
                    liczba = "";
                }
            }
        }
        // A number at the very end of the string is missing from this list unless a non-digit
        // follows it.
        return lista;
    }

    // records are "id,pozX,pozY,image_id,nazwa;"
    private void inicjujObiekty(){
        // obi must be non-null; the scan reads each character of this copy.
        char[] tab = obi.toCharArray();
        // Counts how many commas have closed fields in the current record: 0 means the next field
        // is id, then pozX, pozY, image_id, and from 4 on the text goes to the name.
        int pole=0;
        // Text of the field being read. Separators are never added to it.
        String temp = "";
        // The object being filled by the current record. It is replaced by a fresh one after each
        // ';', so records never share an instance.
        Obiekt nowy = new Obiekt();
        // obi.length() equals tab.length, so every character of the copy is visited exactly once.
        for (int i = 0; i < obi.length(); i++) {
            // Commas and semicolons are consumed as delimiters. Neither ends up in any field,
            // including the name.
            if (tab[i] == ',' || tab[i] == ';') {
                if (tab[i] == ',') {
                    // Once pole reaches 4 no case matches, so a comma inside the name neither
                    // stores nor clears temp. Its neighbours simply join: a name written "a,b"
                    // comes out as "ab".
                    switch (pole) {
                        case 0:
                            // parseInt rejects spaces and empty text. "3, 120" or ",," therefore
                            // throws NumberFormatException, and that aborts the constructor.
                            nowy.setId(Integer.parseInt(temp));
                            temp = "";
                            pole++;
                            break;
                        case 1:
                            // The second field is parsed the same way, so it must also be plain
                            // digits with an optional sign.
                            nowy.setPozX(Integer.parseInt(temp));
                            temp = "";
                            pole++;
                            break;
                        case 2:
                            // The third field, read exactly like the first two.
                            nowy.setPozY(Integer.parseInt(temp));
                            temp = "";
                            pole++;
                            break;
                        case 3:
                            // The fourth numeric field is stored as parsed. After this, pole is 4
                            // and every character up to ';' belongs to the name.
                            nowy.setImage_id(Integer.parseInt(temp));
                            temp = "";
                            pole++;
                            break;
                    }
                } else if (tab[i] == ';') {
                    // The name is taken verbatim and never parsed, so it may contain digits or
                    // spaces.
                    nowy.setNazwa(temp);
                    temp = "";
                    // Resetting pole lets the next record start again at its id field.
                    pole = 0;
                    // The finished object is added before nowy is replaced, so each list entry is
                    // a distinct instance.
                    obiekty.add(nowy);
                    // A fresh object for the next record. Any text after the last ';' fills this
                    // object but it is never added to the list.
                    nowy = new Obiekt();
                }


            } else {
                // Everything that is not a delimiter, spaces included, is appended to the current
                // field.
                temp += tab[i];
            }

        }
    }

    /**
     * Returns the live list itself. Adding to or removing from it changes this instance's objects
     * directly.
     */
    public List<Obiekt> getObiekty() {
        return obiekty;
    }

    /**
     * Replaces the list reference without copying it or checking for null. Later getObiekty calls
     * return exactly what was passed in.
     */
    public void setObiekty(List<Obiekt> obiekty) {
        this.obiekty = obiekty;
    }

    /**
     * Returns the live list of unlocked ids. Callers that add ids through it change this
     * instance's state; nap is not updated.
     */
    public List<Integer> getDostepne() {
        return dostepne;
    }

    /**
     * Swaps in the caller's list as is; no parsing runs and nap is left unchanged.
     */
    public void setDostepne(List<Integer> dostepne) {
        this.dostepne = dostepne;
    }

    /**
     * Returns the table array itself, not a copy, so writing into a row changes it for this
     * instance.
     */
    public int[][] getPolaczenia() {
        return polaczenia;
    }

    /**
     * Replaces the whole table. Callers must keep the three-ints-per-row shape, because nothing
     * here checks it.
     */
    public void setPolaczenia(int[][] polaczenia) {
        this.polaczenia = polaczenia;
    }

    /**
     * Returns the shared drawable id array; its order is the one set in inicjujBaze.
     */
    public int[] getImageIds() {
        return imageIds;
    }

    /**
     * Replaces the drawable id array without comparing its length to names.
     */
    public void setImageIds(int[] imageIds) {
        this.imageIds = imageIds;
    }

    /**
     * Returns the shared string resource id array, where entry k is R.string.id(k+1).
     */
    public int[] getNames() {
        return names;
    }

    /**
     * Replaces the name array with no length or null check.
     */
    public void setNames(int[] names) {
        this.names = names;
    }

    /**
     * Returns the array built by inicjujMotywy. Since there is no setter, writing into this array
     * is the only way to change the backgrounds of this instance.
     */
    public int[] getThemes(){
        return themes;
    }
}
