/*
 * Shows a fixed HTML article of eleven tips on reading English inside a WebView, with an animated
 * LVBlock indicator shown while the page is set up. The host activity is captured in onAttach.
 * onCreateView then inflates the layout, configures a hidden WebView, starts the indicator and
 * calls getwebview. That method picks a text colour from the night-mode preference, assembles the
 * page, loads it against the asset folder, and swaps the indicator for the WebView. The order
 * matters because getwebview reads baseActivity, webView and mLVPlayBall, and all three must
 * already be assigned when it runs.
 */
package com.ixmelix.mahirbahasainggris.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.activity.MainActivity;
import com.ixmelix.mahirbahasainggris.navigation.LVBlock;
import com.ixmelix.mahirbahasainggris.util.SharedPref;

/**
 * Fragment that renders static tips content; it holds no data beyond the three view and host
 * references below, and every visible element is rebuilt each time onCreateView runs.
 */
public class TipsFragment extends Fragment {

    /**
     * Host activity captured in onAttach; getwebview reads it to build a SharedPref, so it must be
     * set before onCreateView runs, which the fragment lifecycle guarantees.
     */
    private MainActivity baseActivity;
    /**
     * Assigned in onCreateView from the inflated layout; it stays invisible until getwebview has
     * handed it the HTML.
     */
    private WebView webView;
    /**
     * Loading animation that is visible and animating from onCreateView until getwebview stops it
     * and removes it from layout.
     */
    private LVBlock mLVPlayBall;

    /**
     * Runs before onCreateView in the fragment lifecycle, which is what lets getwebview rely on
     * baseActivity being non-null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Unchecked cast, so this fragment can only be attached to a MainActivity; any other host
        // context throws ClassCastException here at attach time.
        baseActivity = (MainActivity) context;
    }

    /**
     * The lint suppression covers the setJavaScriptEnabled call below, which lint otherwise flags
     * as a warning.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        View view = inflater.inflate(R.layout.fragment_tips, container, false);
        webView = view.findViewById(R.id.my_webview);
        // JavaScript is switched on for the page, although the HTML built in getwebview contains
        // no script elements.
        webView.getSettings().setJavaScriptEnabled(true);
        // Installing a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to an external browser, which is the WebView default when no client is set.
        webView.setWebViewClient(new WebViewClient());
        // A default WebChromeClient lets the WebView process chrome-level events such as
        // JavaScript dialogs and progress, which are otherwise dropped.
        webView.setWebChromeClient(new WebChromeClient());
        // Transparent background lets the fragment's layout background show behind the page, so
        // text readability depends on the font colour chosen in getwebview rather than on a
        // WebView fill.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Hidden with INVISIBLE rather than GONE, so it still occupies its layout space while the
        // indicator is shown and revealing it later causes no relayout jump.
        webView.setVisibility(View.INVISIBLE);
        mLVPlayBall = view.findViewById(R.id.lv_playball);
        // Both colours are resolved from app resources at creation time; the indicator is drawn in
        // the accent colour with a divider-coloured shadow.
        mLVPlayBall.setViewColor(getResources().getColor(R.color.colorAccent));
        mLVPlayBall.setShadowColor(getResources().getColor(R.color.newdividerColor));
        // Animation begins before the page is built, so it is running for the whole of
        // getwebview's string assembly and load call.
        mLVPlayBall.startAnim();

        // Must come after both findViewById calls, because getwebview dereferences webView and
        // mLVPlayBall directly.
        getwebview();
        // By the time this view is returned, getwebview has already hidden the indicator and made
        // the WebView visible, all within this single call.
        return view;
    }

    /**
     * Builds the whole article as one HTML string, loads it into webView, then hides the indicator
     * and shows the WebView. It has no return value and works only through the fields, so it
     * assumes onAttach and the view lookups in onCreateView have already happened.
     */
    private void getwebview() {
        // Holds an opening font tag rather than a bare colour value; it is spliced straight into
        // the HTML and closed by the trailing font end tag.
        String hexcolor;
        // A new SharedPref is created from the host activity on each call; only its night-mode
        // flag is read, and it decides between the two colour tags below.
        if (new SharedPref(baseActivity).isNightMode()) {
            // Night mode selects black body text.
            hexcolor = "<font color='#000000'>";
        } else {
            // Day mode selects white body text; with the transparent WebView background, this text
            // sits directly on whatever the layout draws behind it.
            hexcolor = "<font color='#FFFFFF'>";
        }

        String html = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/>" +
                "<style>img {max-width: 100%;height: auto;}</style>" +
                "</head><body>" + hexcolor +
                "<div>\n" +
                "    <div class=\"w3-container\">\n" +

                "        <h3>Cara Membaca dan Belajar Bahasa Inggris yang Baik dan Benar</h3>\n" +
                "\n" +
                "        <p><em>&lsquo;Banyak baca, berarti banyak tau&rsquo;</em></p>\n" +
                "\n" +
                "        <p>Kita pasti sudah sangat sering mendengar kutipan tersebut.</p>\n" +
                "\n" +
                "        <p>Ya, pada dasarnya, membaca merupakan sebuah hal yang sangat penting untuk kesenjangan\n" +
                "            hidup kita karena memang hal tersebut memiliki banyak manfaat untuk kita. Dengan\n" +
                "            membaca, selain kita bisa mendapatkan informasi-informasi yang seolah membuka jendela\n" +
                "            dunia kita kepada hal-hal yang umum, pun kita juga bisa mendapatkan manfaat seperti\n" +
                "            :</p>\n" +
                "\n" +
                "        <ul>\n" +
                "            <li>Stress berkurang</li>\n" +
                "            <li>Rangsangan otak meningkat</li>\n" +
                "            <li>Pengetahuan bertambah</li>\n" +
                "            <li>Memperkaya kosa kata</li>\n" +
                "            <li>Daya ingat meningkat</li>\n" +
                "            <li>Kemampuan kita dalam berpikir analitis semakin kuat</li>\n" +
                "            <li>Fokus dan konsentrasi meningkat.</li>\n" +
                "        </ul>\n" +
                "\n" +
                "        <p>Dan tentunya masih banyak lagi hal lainnya yang bisa kita dapatkan dari membaca.</p>\n" +
                "\n" +
                "        <p><em>Kalau membaca tentang hal-hal berbau bahasa Inggris, itu banyak manfaatnya juga\n" +
                "            tidak?</em></p>\n" +
                "\n" +
                "        <p>Tentu saja ada. Semua hal yang berkaitan dengan membaca itu selalu ada manfaatnya. Hanya\n" +
                "            saja, untuk konteks bahasa Inggris, kita selalu kurang bisa memahami apa dan bagaimana\n" +
                "            cara mengucapkan kata-kata bahasa Inggris ketika kita harus membacanya.</p>\n" +
                "\n" +
                "        <p>\n" +
                "        <center><img alt=\"Responsive image\" class=\"img-fluid\" class=\"center\"\n" +
                "                     src=\"file:///android_asset/1.jpg\"></center>\n" +
                "    </div>\n" +
                "\n" +
                "    <p>Namun, tetap saja, pemahaman dan kefasihan memang tidak bisa secara instan langsung kita\n" +
                "        dapatkan. Latihan adalah kunci utama dari sebuah kesuksesan kita dalam mempelajari bahasa\n" +
                "        Inggris. Maka, untuk kali ini, agar terfokus pada pelatihan tentang bagaimana cara membaca\n" +
                "        dalam bahasa Inggris yang baik dan benar, berikut akan dijabarkan tentang 11 cara membaca\n" +
                "        dalam bahasa Inggris yang baik dan benar.</p>\n" +
                "\n" +
                "    <h3>1. <span style=\"color:#000000;\">Pelajari pengucapan alphabet dalam bahasa Inggris</span>\n" +
                "    </h3>\n" +
                "\n" +
                "    <p>Mungkin ini merupakan hal yang sangat dasar untuk memahami tentang cara membaca dalam bahasa\n" +
                "        Inggris yang baik dan benar. Memang, pengucapan alphabet untuk bahasa Inggris dengan bahasa\n" +
                "        Indonesia itu memang berbeda. Jauh berbeda mungkin.</p>\n" +
                "\n" +
                "    <p>Sebagai contoh, untuk alphabet A pada bahasa Indonesia justru dibaca Ei dalam bahasa Inggris.\n" +
                "        Begitupun untuk alphabet B pada Bahasa Inggris justru dibaca Bi dalam bahasa Inggris. Sangat\n" +
                "        jelas berbeda sekali antara bahasa Indonesia dengan Bahasa Inggris, maka, untuk mengubah\n" +
                "        kebiasaan dan semakin terbiasa, pemahaman tentang alphabet bahasa Inggris ini memang harus\n" +
                "        benar-benar bisa dipahami sebaik mungkin. Untuk contoh, ini adalah pengucapan alphabet dalam\n" +
                "        bahasa Inggris yang lengkap :</p>\n" +
                "\n" +
                "    <p>\n" +
                "    <center><img alt=\"Responsive image\" class=\"img-fluid\" class=\"center\"\n" +
                "                 src=\"file:///android_asset/2.jpg\"></center>\n" +
                "</div>\n" +
                "\n" +
                "<h3>2. <span style=\"color:#000000;\">Persiapkan kosakata</span></h3>\n" +
                "\n" +
                "<p>\n" +
                "<center><img alt=\"Responsive image\" class=\"img-fluid\" class=\"center\"\n" +
                "             src=\"file:///android_asset/3.jpg\"></center>\n" +
                "\n" +
                "<p>Pada dasarnya, perbendaharaan kosakata merupakan hal penting untuk menunjang kita dalam\n" +
                "    melancarkan bacaan dalam bahasa Inggris dengan baik dan benar. Semakin banyak kita menguasai\n" +
                "    kosa kata bahasa Inggris, tentu semakin cepat dan mahir pula kita mengucapkan atau membaca\n" +
                "    buku-buku dalam bahasa Inggris.</p>\n" +
                "\n" +
                "<p>Memang, dalam pelaksanaannya, menghafal satu atau dua kosa kata itu memang susah terlaksana.\n" +
                "    Namun sekali lagi, terkadang niat itu mengalahkan apapun. Maka, sebelum melakukannya, berniatlah\n" +
                "    terlebih dahulu agar semua hal terasa lebih mudah dan tidak membebankan.</p>\n" +
                "\n" +
                "<p>Dalam beberapa metode pembelajaran bahasa Inggris, perbendaharaan kosakata ini memang menjadi hal\n" +
                "    penting yang wajib untuk dimiliki.</p>\n" +
                "\n" +
                "<h3>3. <span style=\"color:#000000;\">Pronunciation</span></h3>\n" +
                "\n" +
                "<p>\n" +
                "<center><img alt=\"Responsive image\" class=\"img-fluid\" class=\"center\"\n" +
                "             src=\"file:///android_asset/4.jpg\"></center>\n" +
                "\n" +
                "<p>Agar cara membaca dalam bahasa inggris kamu lebih baik maka kamu harus membahami pronunciaction,\n" +
                "    dimana pronunciation merupakan sebuah teknik penting yang seolah menjadi jantungnya speaking\n" +
                "    bahasa Inggris. Hal ini dikarenakan jika seseorang salah mengucapkan sesuatu dalam bahasa\n" +
                "    Inggris, maka itu akan berdampak pada kesalahan arti dari apa yang diucapkan. Kan kadang tidak\n" +
                "    lucu kalau kita ingin mengucapkan bed (arti kata : tempat tidur) eh, ketika diucapkan malah\n" +
                "    berarti bad (arti kata : buruk).</p>\n" +
                "\n" +
                "<p>Pronunciation ini sangat sering digunakan dalam pembelajaran speaking, yang mana merupakan hal\n" +
                "    penting untuk dikuasai dan dipahami sehingga kelak apa yang diucapkan sesuai dengan apa yang\n" +
                "    ingin diartikan.</p>\n" +
                "\n" +
                "<h3>4. <span style=\"color:#000000;\">Cari kosakata baru</span></h3>\n" +
                "\n" +
                "<p>\n" +
                "<center><img alt=\"Responsive image\" class=\"img-fluid\" class=\"center\"\n" +
                "             src=\"file:///android_asset/5.jpg\"></center>\n" +
                "\n" +
                "<p>Mengacu pada point nomer tiga diatas, ketika kita sudah mempersiapkan beberapa kosakata untuk\n" +
                "    nantinya dipahami, ada kalanya mungkin kita hanya akan stuck pada kosa kata yang itu-itu saja.\n" +
                "    Maka, jelas, untuk berkembang menjadi lebih paham lagi, terkadang kita harus senantiasa mencari\n" +
                "    kosakata-kosakata baru yang memang belum pernah kita ketahui sebelumnya sehingga nantinya itu\n" +
                "    bisa dilatih agar perbendaharaan kosakata itu meningkat dan skill bahasa Inggris kita berkembang\n" +
                "    pesat.</p>\n" +
                "\n" +
                "<h3>5. <span style=\"color:#000000;\"><span\n" +
                "        style=\"background-color:#FFFFFF;\">Baca Saja Dulu</span></span></h3>\n" +
                "\n" +
                "<p>\n" +
                "<center><img alt=\"Responsive image\" class=\"img-fluid\" class=\"center\"\n" +
                "             src=\"file:///android_asset/6.jpg\"></center>\n" +
                "\n" +
                "<p>Dalam pembelajarannya, terkadang kita terlalu fokus pada faedah-faedah bahasa Inggris yang\n" +
                "    terlalu baku sehingga secara tidak langsung itu terlalu menuntut dan memberatkan kita untuk\n" +
                "    membaca bacaan dalam bahasa Inggris.</p>\n" +
                "\n" +
                "<p>Dampaknya?</p>\n" +
                "\n" +
                "<p>Tentu yang paling jelas adalah kita jadi enggan untuk membaca.</p>\n" +
                "\n" +
                "<p>Oleh karena itu, ada baiknya kita membaca bacaan bahasa Inggris itu ya membaca saja dulu tanpa\n" +
                "    harus mengikuti aturan-aturan atau faedah yang memang baku untuk bahasa Inggris. Pada\n" +
                "    hakekatnya, membaca itu 75% dari kebiasaan saja.</p>\n" +
                "\n" +
                "<p>Jadi, tidak ada yang perlu dikhawatirkan ketika salah membaca karena itu adalah salah satu dari\n" +
                "    proses. Namun yang salah apabila kita menyerah pada keadaan dan enggan berusaha untuk\n" +
                "    belajar.</p>\n" +
                "\n" +
                "<h3>6. <span style=\"color:#000000;\">Skimming</span></h3>\n" +
                "\n" +
                "<p>Dalam cara membaca bacaan bahasa Inggris yang baik dan benar, kita pasti mengenal istilah\n" +
                "    Skimming.</p>\n" +
                "\n" +
                "<p>Ya, skimming adalah salah satu metode membaca dengan cara cepat untuk mendapatkan intisari atas\n" +
                "    apa yang ada dalam suatu kalimat. Metode membaca dalam bahasa Inggris yang baik dan benar ini\n" +
                "    mungkin bukanlah hal yang mudah untuk seorang newbie. Namun, metode ini tentu merupakan metode\n" +
                "    yang sangat efektif ketika kita hendak membaca bacaan hanya untuk mencari sebuah main idea atau\n" +
                "    inti pokok dari bacaan tersebut.</p>\n" +
                "\n" +
                "<p>Tidak ada yang salah dari sebuah bacaan, kan?</p>\n" +
                "\n" +
                "<h3>7. <span style=\"color:#000000;\">Listening</span></h3>\n" +
                "\n" +
                "<p>Cara membaca dalam bahasa Inggris yang baik dan benar selanjutnya adalah dengan melakukan proses\n" +
                "    listening (mendengar) terlebih dahulu.</p>\n" +
                "\n" +
                "<p>Pada dasarnya, dengan mendengar terlebih dahulu, kita bisa mendapatkan pencerahan tentang\n" +
                "    bagaimana kalimat-kalimat dalam bahasa Inggris diucapkan sehingga nantinya ketika kita hendak\n" +
                "    membaca bacaan bahasa Inggris, kita sudah paham tentang mana pengucapan yang benar dan mana\n" +
                "    pengucapan yang salah.</p>\n" +
                "\n" +
                "<p>Sebenarnya memang listening dan reading itu saling berkaitan, oleh karena itu dua elemen dalam\n" +
                "    bahasa Inggris tersebut memang menjadi hal penting yang harus dikuasai.</p>\n" +
                "\n" +
                "<h3>8. <span style=\"color:#000000;\">Jangan malu bertanya</span></h3>\n" +
                "\n" +
                "<p><em>&lsquo;Malu bertanya, sesat dijalan&rsquo;</em></p>\n" +
                "\n" +
                "<p>Pepatah inilah yang menjadi pengantar untuk kita dapat membaca dalam bahasa Inggris dengan baik\n" +
                "    dan benar. Namanya belajar, kita tidak perlu malu untuk mengais ilmu dari siapapun. Tanya, tanya\n" +
                "    dan tanya adalah salah satu proses untuk kita berkembang.</p>\n" +
                "\n" +
                "<p>Kita bisa bertanya kepada teman atau saudara yang memang lebih mahir dalam bahasa Inggris tentang\n" +
                "    bagaimana pengucapan yang benar. Biasanya, dengan bertanya seperti itu kita akan jadi lebih\n" +
                "    paham karena ketika kita praktik, otomatis jika kita salah langsung ada yang membenarkan.</p>\n" +
                "\n" +
                "<h3>9. <span style=\"color:#000000;\">Baca Secara Perlahan</span></h3>\n" +
                "\n" +
                "<p>Dalam membaca bahasa Inggris, semua tidak dilakukan secara instan dan cepat. Disini, kita fokus\n" +
                "    pada kebenaran dalam hal pengucapan, maka, bacalah sebuah bacaan itu secara perlahan tanpa ada\n" +
                "    rasa terburu-buru.</p>\n" +
                "\n" +
                "<p>Dengan membaca secara perlahan, kita akan bisa memaknai apa yang kita baca sesuai dengan arti\n" +
                "    dari apa yang kita maksudkan. Orang-orang yang membaca dengan terburu-buru pasti terkesan\n" +
                "    berbelit-belit dalam pengucapannya sehingga tak jarang, arti kata yang dimaksudkan tidak sesuai\n" +
                "    dengan apa yang diucapkan.</p>\n" +
                "\n" +
                "<p>Oleh karena itu, dalam tahap pembelajaran, semua sah-sah saja ketika kita membaca artikel bahasa\n" +
                "    Inggris dengan cara perlahan.</p>\n" +
                "\n" +
                "<h3>10. <span style=\"color:#000000;\">Fokus</span></h3>\n" +
                "\n" +
                "<p>Cara membaca dalam bahasa Inggris yang baik dan benar selanjutnya adalah dengan kita fokus pada\n" +
                "    bacaan yang kita baca. Hal ini tentu penting dalam pemahaman kita akan apa yang sedang\n" +
                "    dibaca.</p>\n" +
                "\n" +
                "<p>Ketika fokus, maka pemikiran kita penuh kepada kalimat yang tertulis pada sebuah bacaan dan\n" +
                "    nantinya akan kita ucapkan secara lisan sehingga ketika kalimat itu terucap, arti kata dan\n" +
                "    ucapannya terdengar benar dan sinkron.</p>\n" +
                "\n" +
                "<p>Coba saja kalau tidak fokus, semua pasti berantakan.</p>\n" +
                "\n" +
                "<h3>11. <span style=\"color:#000000;\">Jadikan kebiasaan</span></h3>\n" +
                "\n" +
                "<p>Semua bisa karena terbiasa, termasuk juga cara membaca dalam bahasa inggris.</p>\n" +
                "\n" +
                "<p>Untuk membaca alam bahasa Inggris yang baik dan benar, sebernarnya semua juga tergantung pada\n" +
                "    seberapa terbiasanya kita dalam membaca artikel bahasa Inggris. Ketika kita sering membaca\n" +
                "    artikel bahasa Inggris secara keras dan dilakukan berulang-ulang, kita pun akan mengerti\n" +
                "    bagaimana kalimat-kalimat itu diucapkan dan diartikan. Sehingga nantinya, kita hanya tinggal\n" +
                "    mengasahnya saja.</p>\n" +
                "\n" +
                "<p>Jika semua sudah terbiasa kita lakukan, maka membaca dalam bahasa Inggris ini bukanlah menjadi\n" +
                "    hal sulit dan akan mengalir begitu saja ketika kita melafalkannya.</p>\n" +
                "\n" +
                "<p>Oleh karena itu, biasakanlah untuk membaca.</p>\n" +
                "\n" +
                "<p>Kira-kira itulah 11 cara dalam bahasa Inggris yang baik dan benar yang bisa kalian praktikan di\n" +
                "    rumah atau dimanapun. Kunci utama dari pembelajaran ini adalah kemauan. Jadi, jika kalian mau,\n" +
                "    silahkan belajar. Jika kalian butuh tentor untuk belajar, Cari Guru Privat yang menyediakan\n" +
                "    bimbingan untuk memperbaiki ataupun belajar cara membaca dalam bahasa inggris kamu.</p>\n" +
                "\n" +
                "</div></font></body></html>";

        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
        // The swap happens immediately after the load call is issued, in the same pass through
        // onCreateView, rather than in a page-finished callback.
        mLVPlayBall.stopAnim();
        // GONE rather than INVISIBLE removes the indicator from layout entirely, so it takes no
        // space once the content is showing.
        mLVPlayBall.setVisibility(View.GONE);
        // Reverses the INVISIBLE set in onCreateView; since the WebView kept its layout space
        // while hidden, showing it changes only visibility, not the layout.
        webView.setVisibility(View.VISIBLE);
    }
}
