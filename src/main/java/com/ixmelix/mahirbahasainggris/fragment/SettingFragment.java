/*
 * Builds the settings screen: a dark mode switch, share, rate and more apps rows, a privacy policy
 * dialog and a version label. The switch state is read from and written to SharedPref. A change
 * restarts the app from SplashActivity. The row click listeners call the private helpers below,
 * each of which starts an external intent or shows a dialog, using the attached MainActivity as
 * context.
 */
package com.ixmelix.mahirbahasainggris.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.activity.MainActivity;
import com.ixmelix.mahirbahasainggris.activity.SplashActivity;
import com.ixmelix.mahirbahasainggris.navigation.SwitchButton;
import com.ixmelix.mahirbahasainggris.util.SharedPref;
import com.ixmelix.mahirbahasainggris.util.TextViewMedium;

public class SettingFragment extends Fragment {

    private SharedPref prefManager;
    private MainActivity baseActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires a MainActivity host; the reference is needed for SharedPref, the
        // restart and finish calls, the dialog and the package name used in store addresses.
        baseActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        prefManager = new SharedPref(baseActivity);
        SwitchButton switchButton = view.findViewById(R.id.switch_dark);
        // The switch shows the inverse of the stored night mode value, so it is on when
        // isNightMode returns false.
        switchButton.setChecked(!prefManager.isNightMode());
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The stored value is flipped from its current state instead of copying isChecked, so
            // each change toggles the setting once no matter which way the switch moved.
            prefManager.setDarkMode(!prefManager.isNightMode());
            Intent intent = new Intent(baseActivity, SplashActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the current task and starts
            // SplashActivity in a fresh one, so all screens are created again after the setting
            // changes; finish also closes the current MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            baseActivity.finish();
        });

        LinearLayout llshareapp = view.findViewById(R.id.llshareapp);
        llshareapp.setOnClickListener(v -> shareMessage());

        LinearLayout llrateapp = view.findViewById(R.id.llrateapp);
        llrateapp.setOnClickListener(view1 -> rateApps());

        LinearLayout llmoreapp = view.findViewById(R.id.llmoreapp);
        llmoreapp.setOnClickListener(view1 -> moreApps());

        LinearLayout aboutus = view.findViewById(R.id.privacy);
        aboutus.setOnClickListener(view1 -> showDialogPrivacyPolicy());

        TextViewMedium v_ver = view.findViewById(R.id.txt_app_version);
        // The version shown is the label from resources followed by a fixed " 2.0", so it does not
        // follow the build's version name.
        v_ver.setText(getString(R.string.sub_about_app_version) + " 2.0");
        return view;
    }

    private void showDialogPrivacyPolicy() {
        // The single-argument Html.fromHtml is deprecated, which is why the warning is suppressed
        // on this local. It turns the policy markup into styled text with paragraphs, bold
        // headings, lists and link spans. The escaped quote and apostrophe characters inside the
        // string become curly punctuation in the text the user sees.
        @SuppressWarnings("deprecation") Spanned policy = Html.fromHtml("<html><head><body><p>\n    We built this app as\n    a Free app. This SERVICE is provided by\n    we are free of charge and is intended for\n    use as is.\n</p>\n<p>\n    This page is used to inform visitors regarding\n    my policies with the collection, use, and\n    disclosure of Personal Information if anyone decided to use\n    my Service.\n</p>\n<p>\n    If you choose to use my Service, then you agree\n    to the collection and use of information in relation to this\n    policy. The Personal Information that I collect is\n    used for providing and improving the Service.\n    I will not use or share your\n    information with anyone except as described in this Privacy\n    Policy.\n</p>\n<p>\n    The terms used in this Privacy Policy have the same meanings as in our Terms and Conditions,\n    which can be accessed in the application unless specified otherwise in this Privacy Policy.\n</p>\n<p><strong>Information Collection and Use</strong></p>\n<p>\n    For a better experience, while using our Service,\n    I may require you to provide us with certain\n    personally identifiable information. The\n    information that I request will be\n    retained on your device and is not collected by me in any way.\n</p>\n<p>\n    The app does use third party services that may collect\n    information used to identify you.\n</p>\n<div><p>\n    Link to privacy policy of third party service providers\n    used by the app\n</p>\n    <ul>\n        <li><a href=\"https://www.google.com/policies/privacy/\" style=\"color:#E1843A\"\n               target=\"_blank\">Google Play\n            Services</a></li>\n        <li><a href=\"https://support.google.com/admob/answer/6128543?hl=en\"\n               style=\"color:#E1843A\" target=\"_blank\">AdMob</a></li><!----><!----><!----><!---->\n        <!----><!----><!---->\n        <!----><!----><!----><!----><!----></ul>\n</div>\n<p><strong>Log Data</strong></p>\n<p>\n    I want to inform you that whenever\n    you use my Service, in a case of an error in the\n    app I collect data and information (through third\n    party products) on your phone called Log Data. This Log Data\n    may include information such as your device Internet\n    Protocol (\u201cIP\u201d) address, device name, operating system\n    version, the configuration of the app when utilizing\n    my Service, the time and date of your use of the\n    Service, and other statistics.\n</p>\n<p><strong>Cookies</strong></p>\n<p>\n    Cookies are files with a small amount of data that are\n    commonly used as anonymous unique identifiers. These are\n    sent to your browser from the websites that you visit and\n    are stored on your device's internal memory.\n</p>\n<p>\n    This Service does not use these \u201ccookies\u201d explicitly.\n    However, the app may use third party code and libraries that\n    use \u201ccookies\u201d to collect information and improve their\n    services. You have the option to either accept or refuse\n    these cookies and know when a cookie is being sent to your\n    device. If you choose to refuse our cookies, you may not be\n    able to use some portions of this Service.\n</p>\n<p><strong>Service Providers</strong></p>\n<p>\n    I may employ third-party companies\n    and individuals due to the following reasons:\n</p>\n<ul>\n    <li>To facilitate our Service;</li>\n    <li>To provide the Service on our behalf;</li>\n    <li>To perform Service-related services; or</li>\n    <li>To assist us in analyzing how our Service is used.</li>\n</ul>\n<p>\n    I want to inform users of this\n    Service that these third parties have access to your\n    Personal Information. The reason is to perform the tasks\n    assigned to them on our behalf. However, they are obligated\n    not to disclose or use the information for any other\n    purpose.\n</p>\n<p><strong>Security</strong></p>\n<p>\n    I value your trust in providing us\n    your Personal Information, thus we are striving to use\n    commercially acceptable means of protecting it. But remember\n    that no method of transmission over the internet, or method\n    of electronic storage is 100% secure and reliable, and\n    I cannot guarantee its absolute security.\n</p>\n<p><strong>Links to Other Sites</strong></p>\n<p>\n    This Service may contain links to other sites. If you click\n    on a third-party link, you will be directed to that site.\n    Note that these external sites are not operated by\n    me. Therefore, I strongly advise you to\n    review the Privacy Policy of these websites.\n    I have no control over and assume no\n    responsibility for the content, privacy policies, or\n    practices of any third-party sites or services.\n</p>\n<p><strong>Children\u2019s Privacy</strong></p>\n<p>\n    These Services do not address anyone under the age of 13.\n    I do not knowingly collect personally\n    identifiable information from children under 13. In the case\n    I discover that a child under 13 has provided\n    me with personal information,\n    I immediately delete this from our servers. If you\n    are a parent or guardian and you are aware that your child\n    has provided us with personal information, please contact\n    me so that I will be able to do\n    necessary actions.\n</p>\n<p><strong>Changes to This Privacy Policy</strong></p>\n<p>\n    I may update our Privacy Policy from\n    time to time. Thus, you are advised to review this page\n    periodically for any changes. I will\n    notify you of any changes by posting the new Privacy Policy\n    on this page. These changes are effective immediately after\n    they are posted on this page.\n</p></body></html>");
        // The dialog cannot be closed by tapping outside or by pressing back, so the Tutup button
        // is the only way to close it. The title also goes through Html.fromHtml so that it shows
        // in bold.
        new AlertDialog.Builder(baseActivity, R.style.AlertDialogTheme)
                .setCancelable(false)
                .setTitle(Html.fromHtml("<html><head><body><strong>Privacy Policy</strong></body></html>"))
                .setMessage(policy)
                .setPositiveButton("Tutup", (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    // More App Button Click Event
    private void moreApps() {
        // The address comes from the play_more_apps string resource. There is no fallback here, so
        // if no app can handle the view intent, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_more_apps))));
    }

    // Share Button Click Event
    private void shareMessage() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        // The message joins a fixed sentence, the app name from resources and a store address
        // built from the package name, so the link always points to the installed app's own
        // listing.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "I found an amazing app, " + getResources().getString(R.string.app_name) + ", Download Here - " + "https://play.google.com/store/apps/details?id=" + baseActivity.getPackageName());
        // The chooser lets the user pick a target app each time, even if a default handler for
        // plain text is set.
        startActivity(Intent.createChooser(shareIntent, "Bagikan Aplikasi "));
    }

    // Rate App Button Click Event
    private void rateApps() {
        try {
            // The market scheme opens the store app directly on this package's page.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + baseActivity.getPackageName()));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + baseActivity.getPackageName()));
            startActivity(rateIntent);
        }
    }
}
