/*
 * Static parallel arrays describing the twenty list entries: the same position in each array
 * belongs to the same entry.
 */
package com.talvevex.elsapitaloka;

public class MyData {
    /**
     * Titles in playback order; each matches the label putarLagu sets for the same number.
     */
    static String[] nameArray = {"1. Elsa - Aia Mato Papisahan",
            "2. 2020 Mp3 Minang - Anganmamaso",
            "3. Elsa - Babuang CandoSarok",
            "4. Elsa - Badayuang SurangDiri",
            "5. Elsa - Balulua TangihKaDado",
            "6. Batapuak SabalahTangan",
            "7. Elsa - bungo di lamanurang",
            "8. Elsa - Cinto NanSiosio",
            "9. ElsaPitaloka - ditingalkan",
            "10. Elsa - habilahsagalonyo",
            "11. Elsa - Hati TamakanDuto",
            "12. Tarumuak KahilanganAyah",
            "13. sampan patahpandayung",
            "14. Elsa - Rindu CintoJadiLuko",
            "15. 2020 Mp3 Minang - JanjiManih",
            "16. 2020 Mp3 Minang - ramukrandam",
            "17. Elsa - Manari DiatehLuko",
            "18. 2020 Mp3 Minang - KabekNyato",
            "19. Elsa - kasiah habih",
            "20. 2020 Mp3 Minang - mananticinto"
    };

    /**
     * One subtitle per entry, identical for all twenty, kept so every array has the same length as
     * nameArray.
     */
    static String[] versionArray = {
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
            "Top Lagu Minang",
    };

    /**
     * Drawable ids per entry, all pointing to the same image.
     */
    static Integer[] drawableArray = {
            R.drawable.huruf, R.drawable.huruf, R.drawable.huruf, R.drawable.huruf,
            R.drawable.huruf, R.drawable.huruf, R.drawable.huruf, R.drawable.huruf,
            R.drawable.huruf, R.drawable.huruf, R.drawable.huruf, R.drawable.huruf,
            R.drawable.huruf, R.drawable.huruf, R.drawable.huruf, R.drawable.huruf,
            R.drawable.huruf, R.drawable.huruf, R.drawable.huruf, R.drawable.huruf};

    /**
     * One-based numbers in list order, matching the index putarLagu expects in suara; position 0
     * holds 1.
     */
    static Integer[] id_ = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20};
}
