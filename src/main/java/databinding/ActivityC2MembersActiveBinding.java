/*
 * Holds the members screen's views: a search view, a member list, a blurred overlay and a panel of
 * detail TextViews. The class has no bind or inflate, so the constructor receives 23 views
 * directly. Two extra fields are aliases rather than separate views.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.view.SearchViewMi;
import eightbitlab.com.blurview.BlurView;

public final class ActivityC2MembersActiveBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BlurView blurView;
    public final TextView btnDisableMembers;
    public final TextView btnNewSignup;
    /**
     * constraintRoot is a separate constructor parameter from root, so it names a different view
     * only if a different object is passed in.
     */
    public final ConstraintLayout constraintRoot;
    public final TextView imgNotify;
    public final ConstraintLayout panMemberInfo;
    public final RecyclerView recyclerView;
    public final SearchViewMi searchViewMembers;
    public final TextView txAccountType;
    public final TextView txAddress;
    public final TextView txBirthDate2;
    public final TextView txCardBank;
    public final TextView txCodeMelli;
    public final TextView txDateOfAccountChange;
    public final TextView txEducation;
    public final TextView txFirstName;
    public final TextView txJens;
    public final TextView txLastName;
    public final TextView txMobile;
    public final TextView txRegistrantName;
    public final TextView txReligion;
    public final TextView txShaba;
    /**
     * tvNumber is txMobile and textToCopy is txAddress, so text written through one name shows on
     * the other.
     */
    public final TextView tvNumber;
    public final TextView textToCopy;

    /**
     * Most parameters are TextViews in alphabetical order of their names. Keeping callers in that
     * order matters, because a swap would still compile.
     */
    public ActivityC2MembersActiveBinding(ConstraintLayout root, BlurView blurView, TextView btnDisableMembers,
            TextView btnNewSignup, ConstraintLayout constraintRoot, TextView imgNotify,
            ConstraintLayout panMemberInfo, RecyclerView recyclerView, SearchViewMi searchViewMembers,
            TextView txAccountType, TextView txAddress, TextView txBirthDate2, TextView txCardBank,
            TextView txCodeMelli, TextView txDateOfAccountChange, TextView txEducation, TextView txFirstName,
            TextView txJens, TextView txLastName, TextView txMobile, TextView txRegistrantName, TextView txReligion,
            TextView txShaba) {
        this.root = root;
        this.blurView = blurView;
        this.btnDisableMembers = btnDisableMembers;
        this.btnNewSignup = btnNewSignup;
        this.constraintRoot = constraintRoot;
        this.imgNotify = imgNotify;
        this.panMemberInfo = panMemberInfo;
        this.recyclerView = recyclerView;
        this.searchViewMembers = searchViewMembers;
        this.txAccountType = txAccountType;
        this.txAddress = txAddress;
        this.txBirthDate2 = txBirthDate2;
        this.txCardBank = txCardBank;
        this.txCodeMelli = txCodeMelli;
        this.txDateOfAccountChange = txDateOfAccountChange;
        this.txEducation = txEducation;
        this.txFirstName = txFirstName;
        this.txJens = txJens;
        this.txLastName = txLastName;
        this.txMobile = txMobile;
        this.txRegistrantName = txRegistrantName;
        this.txReligion = txReligion;
        this.txShaba = txShaba;
        this.tvNumber = txMobile;
        this.textToCopy = txAddress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
