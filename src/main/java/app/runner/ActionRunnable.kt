package app.runner

import android.animation.ValueAnimator
import android.view.animation.AnimationUtils
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.amvat.RemoveItemRunnable
import fragments.ItemFragment
import app.keyboard.ProgressUpdateListener
import app.keyboard.ViewUtilsKt.fadeView
import app.keyboard.ViewUtilsKt.fadeViewWithDuration
import app.keyboard.ViewUtilsKt.formatLongWithSeparators
import app.keyboard.ViewUtilsKt.setColoredText
import app.keyboard.ViewUtilsKt.setRoundedBackground
import app.keyboard.ViewUtilsKt.setVisibleOrInvisible
import app.keyboard.ViewUtilsKt.shakeView
import app.keyboard.ViewUtilsKt.showFontError
import app.signup.bank.Mediator
import shared.TextFormats
import app.socket.AccountItem
import app.socket.AmvatItem
import app.socket.AmvatItems
import app.socket.FontUtils
import app.socket.ValueList
import app.socket.WorshipStep
import app.ui.toast.AppToast
import app.ui.widget.SnackbarHelper
import com.tornevo.somos.R
import com.tornevo.somos.activity.c_admins.c2_member.MembersActive
import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity
import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter
import com.tornevo.somos.activity.c_admins.c4_worships.WorshipRequested
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoing
import com.tornevo.somos.activity.e_com.e1_worship_channel.WorshipChannel
import com.tornevo.somos.activity.f_mali.f2_hoghogh.Hoghoogh
import com.tornevo.somos.activity.f_mali.f2_hoghogh.HoghooghPayedBefore
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysInfoImporter
import com.tornevo.somos.activity.f_mali.f7_nerkh_setter.NerkhSetter
import com.tornevo.somos.activity.f_mali.f9_sandogh_setter.SandoghSetter
import kotlin.jvm.internal.Ref
import java.util.Random

/** Runs one of several posted UI callbacks, chosen by [caseId]. */
class ActionRunnable(@JvmField val receiver: Any?, @JvmField val caseId: Int, @JvmField val argument: Any?) : Runnable {

    /**
     * Chooses a branch by caseId. Each branch casts receiver and argument to the types it expects,
     * so a pair that does not match throws ClassCastException at the first cast. In reply
     * branches, receiver is an Array of reply fields whose element 0 is the status, and argument
     * is the screen to update. Any caseId outside 0..17, negatives included, falls into else.
     */
    override fun run() {
        when (caseId) {
            // Hands the retrieved Typeface straight to the waiting font callback.
            0 -> (receiver as ResourcesCompat.FontCallback).onFontRetrieved(argument as android.graphics.Typeface)
            1 -> {
                val instance = receiver as androidx.profileinstaller.ProfileInstallerInitializer
                val context = argument as android.content.Context
                // From API 28, Handler28Impl.createAsync builds an asynchronous handler on the
                // main looper. Older versions get a plain main-looper Handler. Either way, the
                // handler only schedules the write.
                val mainHandler = if (android.os.Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.Handler28Impl.createAsync(android.os.Looper.getMainLooper())
                } else {
                    android.os.Handler(android.os.Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so nextInt returns 0..999. The write therefore starts
                // between 5000 and 5999 ms after posting; a draw of 250 gives 5250 ms.
                val randomDelay = Random().nextInt(java.lang.Math.max(1000, 1))
                // writeInBackground receives the Context taken from argument, and is called from
                // the main looper once the delay has passed.
                mainHandler.postDelayed({ ProfileInstallerInitializer.writeInBackground(context) }, (5000 + randomDelay).toLong())
            }
            2 -> {
                val instance = receiver as ViewFinder
                val activity = argument as com.tornevo.somos.activity.a_main.MainActivity
                // A duration of 0 is passed through to SnackbarHelper unchanged. The snackbar is
                // attached to the activity's root view.
                SnackbarHelper.showSnackbar(
                    activity.binding.root,
                    "اجازه استفاده از نرم افزار را /ندارید/",
                    0
                ).show()
                // The step holding case 2 and the same activity runs 3000 ms later, so the
                // snackbar is already on screen first.
                com.tornevo.somos.activity.a_main.MainBaseActivity.Companion.mainHandler.postDelayed(
                    androidx.activity.FinishOrSwitchOffStep(2, activity),
                    3000
                )
            }
            3 -> {
                val mediator = receiver as Mediator
                val signUp3 = argument as com.tornevo.somos.activity.b_signup.SignUp3
                // Edit mode: the account's values go into the three pages, whose watchers check them for SignUp3.
                val pages = ((signUp3.binding.viewPager as androidx.viewpager.widget.ViewPager).adapter as app.signup.bank.SignUpPagerAdapter).fragments
                // The casts fix the page order in the adapter's fragments list: index 0 the PIN
                // page, 1 the bank page, 2 the personal page. Reordering the pager pages breaks
                // these casts.
                val personal = pages[2] as app.signup.bank.PersonalInfoFragment
                // Null fields fall back to defaults: empty birth date and father name, and marital
                // status "1".
                signUp3.birthDate = mediator.birthDate ?: ""
                signUp3.fatherName = mediator.fatherName ?: ""
                signUp3.maritalStatus = mediator.maritalStatus ?: "1"
                personal.binding.edtCodeMelli.setText(mediator.nationalCode)
                personal.binding.edtFirstName.setText(mediator.firstName)
                personal.binding.edtLastName.setText(mediator.lastName)
                personal.binding.edtEducation.setText(mediator.education)
                personal.binding.edtAddress.setText(mediator.address)
                // Read back from signUp3, so the defaulted value is shown, never null.
                personal.binding.edtBirthDate.text = signUp3.birthDate
                (if (mediator.gender == "2") personal.binding.radioJens2 else personal.binding.radioJens1).isChecked = true
                // Must be set before checkAllValid, which runs next and sees it. An empty birth
                // date makes it false.
                personal.birthDateValid = signUp3.birthDate.isNotEmpty()
                // Called once all personal fields are filled, so the check covers the full set of
                // restored values.
                app.signup.bank.PersonalInfoFragment.checkAllValid(personal)
                (pages[1] as app.signup.bank.BankInfoFragment).binding.edtCart.setText(mediator.cart)
                (pages[1] as app.signup.bank.BankInfoFragment).binding.edtShaba.setText(mediator.shaba)
                // A null password becomes an empty string before it reaches SignUp3.
                signUp3.setPassword(mediator.password ?: "")
                (pages[0] as app.signup.bank.SignUpPinFragment).updatePinDisplay(2)
            }
            4 -> {
                val report = receiver as com.tornevo.somos.activity.c_admins.c2_member.AmalkardReport
                val report2 = argument as FontUtils
                if (report.binding == null) {
                    throw NullPointerException()
                }
            }
            // Reply from a member request. Element 0 is the status. Kotlin's toString turns a null
            // element into "null", which matches no branch, so nothing is shown.
            5 -> {
                val callbackArgs = receiver as Array<*>
                val membersActive = argument as MembersActive
                val resultStatus = callbackArgs[0].toString()
                val mainHandler = com.tornevo.somos.activity.a_main.MainBaseActivity.Companion.mainHandler
                when (resultStatus) {
                    "Success" -> {
                        AppToast.showSuccess(
                            membersActive,
                            "درخواست شما با موفقیت ارسال گردید",
                            0
                        ).show()
                        // After the success toast, the step holding case 5 runs on membersActive
                        // 2500 ms later.
                        mainHandler.postDelayed(androidx.activity.ReloadOrSwitchOffStep(5, membersActive), 2500)
                    }
                    "NotSuccess1" -> {
                        AppToast.showError(membersActive, "ناموفق. مجددا تلاش نمائید", 0).show()
                    }
                    "NotSuccess2" -> {
                        AppToast.showError(membersActive, "ناموفق. به مدیر ارشد گزارش دهید", 0).show()
                    }
                    "noTalab" -> {
                        // Shown for 3000 ms. The step posted below at 3500 ms therefore runs after
                        // the snackbar's set time has passed.
                        SnackbarHelper.showSnackbar(
                            membersActive.binding.root,
                            "مبلغ قابل تسویه ای وجود +/ندارد+/",
                            3000
                        ).show()
                        mainHandler.postDelayed(
                            androidx.activity.ReenableOrRefreshStep(8, membersActive),
                            3500
                        )
                    }
                }
            }
            6 -> {
                val membersActive = receiver as MembersActive
                val account = argument as AccountItem
                // Every field is filled before the view fades in, so the panel never shows a
                // previous member's values.
                val memberBinding = membersActive.binding
                val accountTypeName = TextFormats.accountTypeName(account.accountType)
                // The member's details over the blurred list; a tap beside them closes it.
                memberBinding.txFirstName.text = account.firstName
                memberBinding.txLastName.text = account.lastName
                memberBinding.txMobile.text = account.mobile
                memberBinding.txCodeMelli.text = account.nationalCode
                memberBinding.txBirthDate2.text = account.birthDate
                // Only jens 2 gets the first label. Every other value, 0 included, gets the
                // second.
                memberBinding.txJens.text = if (account.jens == 2) "زن" else "مرد"
                memberBinding.txReligion.text = account.religion
                memberBinding.txEducation.text = account.education
                memberBinding.txAddress.text = account.address
                memberBinding.txCardBank.text = account.cart
                memberBinding.txShaba.text = account.shaba
                memberBinding.txAccountType.text = accountTypeName
                memberBinding.txRegistrantName.text = account.registrant
                memberBinding.txDateOfAccountChange.text = account.dateOfAccountChange
                // A tap on the blur view fades that same view out over 200 ms. The listener is set
                // again on each call, replacing the earlier one.
                memberBinding.blurView.setOnClickListener { fadeViewWithDuration(it, false, 200) }
                // The same 200 ms duration is used for the fade-in, matching the close.
                fadeViewWithDuration(memberBinding.blurView, true, 200)
            }
            7 -> {
                // Reply to a delete. Element 0 is the status, and on Success element 1 is the code
                // of the deleted item.
                val callbackArgs = receiver as Array<*>
                val amvatActivity = argument as AmvatActivity
                val amvatItems = amvatActivity.items
                val resultStatus = callbackArgs[0].toString()
                var toastMessage = ""
                when (resultStatus) {
                    "Success" -> {
                        // Decremented on every Success, even when no loaded item matches the code.
                        amvatActivity.totalCount--
                        val parsedId = java.lang.Long.parseLong(callbackArgs[1].toString())
                        var deletedItem: AmvatItem? = null
                        val items = amvatItems
                        val iterator = items.iterator()
                        // Linear search that keeps the first item whose code matches. Later
                        // duplicates with the same code are not touched.
                        while (iterator.hasNext()) {
                            val element = iterator.next()
                            if (element.code == parsedId) {
                                deletedItem = element
                                break
                            }
                        }
                        if (deletedItem != null) {
                            amvatActivity.isFirstLoad = false
                            // indexOf finds the first element equal to deletedItem. This index is
                            // used both for the row lookup and for the later removal.
                            val indexOf = amvatItems.indexOf(deletedItem)
                            val rowHolder =
                                (amvatActivity.binding.recycler as RecyclerView).findViewHolderForAdapterPosition(
                                    indexOf
                                )
                            // A row scrolled out of view has no holder: it goes without the blink.
                            val viewHolder =
                                rowHolder as AmvatActivity.AmvatAdapter.AmvatViewHolder?
                            if (viewHolder != null) {
                                val itemLayout = viewHolder.itemLayout
                                // Five values over 3000 ms give four segments of 750 ms each. The
                                // listener is fed two dips to 0.2, at 750 ms and 2250 ms.
                                val animator = ValueAnimator.ofFloat(1.0f, 0.2f, 1.0f, 0.2f, 1.0f)
                                animator.setDuration(3000)
                                animator.addUpdateListener(ProgressUpdateListener(itemLayout, 0))
                                animator.start()
                            }
                            // Removal is posted at 1500 ms, the point where the first dip has
                            // returned to 1.0. The row goes halfway through the animation.
                            com.tornevo.somos.activity.a_main.MainBaseActivity.Companion.mainHandler.postDelayed(
                                RemoveItemRunnable(
                                    amvatActivity,
                                    indexOf,
                                    deletedItem
                                ),
                                1500
                            )
                        }
                    }
                    "notSuccess" -> {
                        toastMessage = "حذف ناموفق"
                    }
                    "hasItemWorship" -> {
                        toastMessage = "حذف این مورد به دلیل وجود آیتم عبادت، ممکن نیست"
                    }
                    "hasItemPay" -> {
                        toastMessage = "حذف این مورد به دلیل وجود آیتم پرداخت، ممکن نیست"
                    }
                }
                // Only the three failure statuses set a message. Success, and any status not
                // listed, leave it empty, so no toast appears.
                if (toastMessage.isNotEmpty()) {
                    AppToast.showError(amvatActivity, toastMessage, 0).show()
                }
            }
            8 -> {
                val callbackArgs = receiver as Array<*>
                val importer = argument as PayImporter
                // parseBoolean is true only for "true", ignoring case. Any other value shows
                // nothing and leaves the importer open.
                if (java.lang.Boolean.parseBoolean(callbackArgs[0].toString())) {
                    AppToast.showSuccess(importer, "موفق", 0).show()
                    importer.finish()
                }
            }
            9 -> {
                // resultIds[0] holds the code of the worship to mark. It is parsed again on each
                // pass of the loop.
                val requested = receiver as WorshipRequested
                val resultIds = argument as Array<*>
                var worshipToPublish: WorshipStep? = null
                val worshipItems = requested.worships
                val iterator = worshipItems.iterator()
                // Loop ends either at the first worship whose code matches, or with null when the
                // list runs out. No match leaves the list and screen unchanged.
                while (true) {
                    if (iterator.hasNext()) {
                        val element = iterator.next()
                        // A non-numeric resultIds[0] throws NumberFormatException here. With an
                        // empty list, the loop exits before parsing.
                        if (java.lang.Long.parseLong(
                                resultIds[0].toString()
                            ) == element.code
                        ) {
                            worshipToPublish = element
                            break
                        }
                    } else {
                        worshipToPublish = null
                        break
                    }
                }
                if (worshipToPublish != null) {
                    val indexOf = worshipItems.indexOf(worshipToPublish)
                    // Setting the step in the list first means a rebound row also shows step 4,
                    // not just the visible holder.
                    worshipItems[indexOf].step = 4
                    val requestedBinding = requested.binding
                    val rowHolder =
                        (requestedBinding.recycler as RecyclerView).findViewHolderForAdapterPosition(
                            indexOf
                        )
                    // A row out of view has no holder; it shows the step when it is bound again.
                    val viewHolder =
                        rowHolder as WorshipRequested.WorshipAdapter.WorshipViewHolder?
                    if (viewHolder != null) {
                        // The publish button is disabled before setItemWidth is called with step 4
                        // and 1000, so it cannot be pressed while the row changes.
                        viewHolder.publishButton.setEnabled(false)
                        requested.setItemWidth(viewHolder, 4, 1000)
                    }
                }
            }
            10 -> {
                val viewHolder =
                    receiver as WorshipRequested.WorshipAdapter.WorshipViewHolder
                val intRef = argument as Ref.IntRef
                // intRef.element is read when this runs, not when it was posted, so a change to
                // the ref in between is what gets used.
                setRoundedBackground(viewHolder.progressView, 5, intRef.element)
            }
            11 -> {
                val doing = receiver as WorshipDoing
                val values = argument as ValueList
                // Set before notifyDataSetChanged, so the rebinding rows see the new flag.
                doing.isLoading = true
                doing.adapter.notifyDataSetChanged()
                val doingBinding = doing.binding
                // The not-found text fades in only when the list is empty, and fades out
                // otherwise.
                fadeView(doingBinding.txNotFoundC10, values.size == 0)
                // The refresh spinner stops whether or not values arrived.
                doingBinding.swipeRefresh.setRefreshing(false)
            }
            12 -> {
                val mediator =
                    receiver as Mediator
                val worshipDo = argument as com.tornevo.somos.activity.d_operators.d2_worship_do.WorshipDo
                throw NullPointerException()
            }
            13 -> {
                // Element 0 is the status. For the unfinished-worship case, element 1 is the
                // appellation code, element 2 the name and element 3 the worship type.
                val receivedMessages = receiver as Array<*>
                val activity = argument as WorshipChannel
                when (receivedMessages[0].toString()) {
                    "Success" -> {
                        AppToast.showSuccess(activity, "موفق", 0).show()
                    }
                    "notSuccess" -> {
                        AppToast.showError(
                            activity,
                            "ناموفق. بعدا تلاش نمائید",
                            0
                        ).show()
                    }
                    "beforeSelected" -> {
                        AppToast.showWarning(
                            activity,
                            "این عبادت قبلا انتخاب شده است. عبادت دیگری را انتخاب نمائید",
                            0
                        ).show()
                    }
                    "isExistNotFinishedWorship" -> {
                        // parseInt throws NumberFormatException when element 3 is not an integer,
                        // before any toast is shown.
                        val worshipMessage = TextFormats.worshipTypeLabel(
                            Integer.parseInt(receivedMessages[3].toString())
                        )
                        var appellation = ""
                        // Only codes 1 and 2 pick an appellation. Any other code leaves it empty,
                        // giving two adjacent spaces in the message.
                        when (Integer.parseInt(receivedMessages[1].toString())) {
                            1 -> {
                                appellation = "مرحوم"
                            }
                            2 -> {
                                appellation = "مرحومه"
                            }
                        }
                        // The worship-type label appears twice in the message, both times from
                        // element 3. This toast passes 1 as its duration, where the others pass 0.
                        AppToast.showInfo(
                            activity,
                            "هنوز " + worshipMessage + " " + appellation + " " + receivedMessages[2] + " را تمام نکرده اید. پس اجازه قبول " + TextFormats.worshipTypeLabel(
                                Integer.parseInt(receivedMessages[3].toString())
                            ) + " دیگری را ندارید",
                            1
                        ).show()
                    }
                }
            }
            14 -> {
                val hoghoogh = receiver as Hoghoogh
                val totals = argument as Mediator
                // The totals come from the reply; the button for payments made earlier shows
                // only when some were made.
                val allBinding = hoghoogh.binding
                // The + , # and / marks around each amount are left in the text for setColoredText
                // to handle. Each amount goes through formatLongWithSeparators.
                setColoredText(
                    allBinding.txJMotalebatTotal,
                    "جمع کل مطالبات:+ " + formatLongWithSeparators(
                        totals.total
                    ) + " تومان+"
                )
                setColoredText(
                    allBinding.txMotalebatTasviyehShodeh,
                    "جمع مطالبات تسویه شده:#+ " + formatLongWithSeparators(
                        totals.payed
                    ) + " تومان#+"
                )
                setColoredText(
                    allBinding.txMotalebatTasviyehNashodeh,
                    "جمع مطالبات باقی مانده:/+ " + formatLongWithSeparators(
                        totals.remain
                    ) + " تومان/+"
                )
                setColoredText(
                    allBinding.txMinForPay,
                    "حداقل مبلغ مجاز جهت تسویه حساب:+ " + formatLongWithSeparators(
                        totals.min
                    ) + " تومان+"
                )
                // The earlier-payments button is visible only when payed is above 0. At 0 or below
                // it is made invisible, keeping its space.
                setVisibleOrInvisible(allBinding.btnReportPayedForMi, totals.payed > 0)
                // A montazer value of 0 or less shows a word instead of a formatted amount.
                setColoredText(
                    allBinding.txMontazer,
                    "جمع مطالبات در انتظار تسویه: +/" + (if (totals.montazer > 0) formatLongWithSeparators(totals.montazer) + " تومان" else "صفر") + "/+ "
                )
                // The allowed flag chooses between two fixed phrases. No number is shown on this
                // line.
                setColoredText(
                    allBinding.txMojavez,
                    "مجاز به ارسال درخواست تسویه:  +#" + (if (totals.allowed) "می باشید" else "نمی باشید") + "+#"
                )
            }
            15 -> {
                val payedBefore = receiver as HoghooghPayedBefore
                val amvatItems = argument as AmvatItems
                val payedBeforeFragment = payedBefore.fragment
                // The fragment is marked loaded before its items are added and shown.
                payedBeforeFragment.loaded = true
                val fragmentBinding = payedBeforeFragment.binding
                // The info panel fades in over 200 ms alongside the list fill.
                fadeViewWithDuration(fragmentBinding.panInfoE2, true, 200)
                payedBeforeFragment.binding
                // Each entry becomes one Item. For a fullName A and count 3, the title reads A -
                // (type label) (3 (unit label)), and amount is the entry's mablagh.
                for (e in amvatItems) payedBeforeFragment.items.add(ItemFragment.Item().apply {
                    title = "${e.fullName} - ${TextFormats.worshipTypeLabel(e.worshipType)} (${e.count} ${TextFormats.unitLabel(e.worshipType)})"
                    amount = e.mablagh
                })
                // Called once after the loop, so the whole list is shown at once.
                payedBeforeFragment.showItems()
            }
            16 -> {
                val importInfo = receiver as Array<*>
                val paysInfo = argument as PaysInfoImporter
                // Element 0 is the status. Only Success closes the screen; every other listed
                // status keeps it open so the input can be corrected. Unlisted statuses do
                // nothing.
                when (importInfo[0].toString()) {
                    "dateNotValid" -> {
                        // Both date failures shake the date field with R.anim.shake and then show
                        // a toast. Only the message text differs.
                        val dateView = paysInfo.binding.txDatePay
                        val animation =
                            AnimationUtils.loadAnimation(dateView.context, R.anim.shake)
                        dateView.startAnimation(animation)
                        AppToast.showError(
                            paysInfo,
                            "تاریخ وارد شده، معتبر نیست",
                            0
                        ).show()
                    }
                    "dateIsBiggerFromNowDate" -> {
                        val dateView = paysInfo.binding.txDatePay
                        val animation =
                            AnimationUtils.loadAnimation(dateView.context, R.anim.shake)
                        dateView.startAnimation(animation)
                        AppToast.showError(
                            paysInfo,
                            "تاریخ وارد شده مربوط به آینده است",
                            0
                        ).show()
                    }
                    "timeIsBiggerFromNow" -> {
                        // A time in the future shakes the time field instead of the date field.
                        val timeView = paysInfo.binding.txTimePay
                        val animation =
                            AnimationUtils.loadAnimation(timeView.context, R.anim.shake)
                        timeView.startAnimation(animation)
                        AppToast.showError(
                            paysInfo,
                            "زمان وارد شده مربوط به آینده است",
                            0
                        ).show()
                    }
                    "isExistPayCode" -> {
                        // A duplicate tracking code marks the code field with showFontError and
                        // shakes it, unlike the date cases, which use the shake animation only.
                        showFontError(paysInfo.binding.edCode, "تکراری")
                        shakeView(paysInfo.binding.edCode)
                        AppToast.showError(
                            paysInfo,
                            "پرداختی با همین کد پیگیری از قبل موجود است",
                            0
                        ).show()
                    }
                    "notSuccess" -> {
                        AppToast.showError(
                            paysInfo,
                            "ناموفق. بعدا تلاش نمائید",
                            0
                        ).show()
                    }
                    "Success" -> {
                        AppToast.showSuccess(
                            paysInfo,
                            "پرداخت با موفقیت ثبت گردید",
                            0
                        ).show()
                        paysInfo.finish()
                    }
                }
            }
            17 -> {
                val setResult = receiver as Array<*>
                val nerkhSetter = argument as NerkhSetter
                // Same parseBoolean rule as case 8. Here the setter closes either way, and the
                // success toast appears only for "true".
                if (java.lang.Boolean.parseBoolean(setResult[0].toString())) {
                    AppToast.showSuccess(nerkhSetter, "موفق", 0).show()
                }
                nerkhSetter.finish()
            }
            else -> {
                // Reached for any caseId not matched above. It fills the fund form from the JSON
                // object.
                val sandoghSetter = receiver as SandoghSetter
                val fundInfo = argument as org.json.JSONObject
                val setterBinding = sandoghSetter.binding
                // optString returns an empty string for a missing key, so absent fields clear the
                // matching input rather than throwing.
                setterBinding.edtNameSandogh.setText(fundInfo.optString("name"))
                setterBinding.edtShaba.setText(fundInfo.optString("shaba"))
                setterBinding.edtCart.setText(fundInfo.optString("cart"))
            }
        }
    }
}
