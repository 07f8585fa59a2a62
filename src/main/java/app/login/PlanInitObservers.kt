/*
 * Binds the plans screen to its view model by collecting three flows in their own coroutines: view
 * state, one-off effects and toast messages. State emissions switch between a progress indicator
 * and the plan content. When content is shown, the title, price, detail rows and subscribe button
 * text are rebuilt from the emitted model. Effects drive the shared loading dialog, open external
 * links, or on Dismiss hand off to NextScreenLauncher to pick the next screen. All collectors read
 * the fragment's binding, context and dialog, so they rely on the fragment's view being alive
 * while they run.
 */
package app.login

import android.content.Intent
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textview.MaterialTextView
import com.dalmedor.core.user.model.PlanDetailType
import com.dalmedor.proemailer.R
import com.dalmedor.proemailer.viewModels.PlansViewModel
import com.dalmedor.proemailer.databinding.ItemPlanDetailBinding
import app.extensions.hide
import app.extensions.show
import app.extensions.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.log
import java.util.regex.Pattern

class PlanInitObservers(
    private val fragment: PlansFragment,
) {


    /**
     * Each collect suspends for as long as its flow keeps emitting, so the three are launched
     * separately in the receiver scope; calling them one after another would leave the later ones
     * waiting behind the first.
     */
    suspend fun CoroutineScope.initObservers() {
        launch {
            ViewStateCollector(fragment).collect(this)
        }
        launch {
            ViewTriggerCollector(fragment).collect()
        }
        launch {
            MessageCollector(fragment).collect()
        }
    }

    /**
     * Collects view state updates and updates subscription plan details in the UI.
     *
     * @param fragment The PlansFragment instance
     */
    private class ViewStateCollector(
        private val fragment: PlansFragment
    ) {

        /**
         * The scope is passed through to the emitter, which uses it only in its log call.
         */
        suspend fun collect(scope: CoroutineScope) {
            fragment.viewModel.state.collect(ViewStateEmitter(scope, fragment))
        }


        private class ViewStateEmitter(
            private val scope: CoroutineScope,
            private val fragment: PlansFragment
        ) : FlowCollector<PlansViewModel.PlansViewState> {
            override suspend fun emit(value: PlansViewModel.PlansViewState) {

                val viewState = value
                log(scope, "viewState = $viewState")
                // While loading, the title, details and both legal links are hidden behind the
                // progress indicator; the else branch reverses each of these visibilities before
                // filling in content.
                if (viewState.isLoading) {
                    fragment.binding.progressIndicator.show()
                    fragment.binding.llPlanDetails.hide()
                    fragment.binding.tvPlanPageTitle.hide()
                    fragment.binding.tvPrivacyPolicy.hide()
                    fragment.binding.tvTnC.hide()
                } else {

                    fragment.binding.progressIndicator.hide()
                    fragment.binding.tvPlanPageTitle.show()
                    fragment.binding.llPlanDetails.show()
                    fragment.binding.tvPrivacyPolicy.show()
                    fragment.binding.tvTnC.show()
                    fragment.binding.apply {
                        val subscriptionPlanModel = viewState.subscriptionPlanModel
                        // Title, name and description come straight from the model, while the
                        // price is formatted into the per-month string resource.
                        tvPlanPageTitle.text = subscriptionPlanModel.pageTitle
                        planName.text = subscriptionPlanModel.planName
                        price.text = fragment.getString(
                            R.string.price_per_month,
                            subscriptionPlanModel.price
                        )
                        priceDescription.text = subscriptionPlanModel.priceDescription

                        // Add plan details dynamically
                        val planDetailsList = subscriptionPlanModel.planDetails

                        // Every state emission rebuilds the detail rows, so clearing first stops
                        // rows from piling up on repeated emissions.
                        planDetailsContainer.removeAllViews() // Clear existing views

                        // Each detail gets a spacer added before its row, so the container
                        // alternates spacer and row, starting with a spacer.
                        for (planDetail in planDetailsList) {
                            val itemBinding = ItemPlanDetailBinding.inflate(
                                LayoutInflater.from(
                                    fragment.requireContext()
                                )
                            )
                            val text = planDetail.displayValue
                            val tvPlanDetail: MaterialTextView = itemBinding.detailText
                            tvPlanDetail.text = text
                            // Only LINK details get the accent color, underline, tinted compound
                            // drawables and a click listener; other rows stay plain, non-clickable
                            // text.
                            if (planDetail.type == PlanDetailType.LINK) {
                                tvPlanDetail.setTextColor(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.baseColor0500FF
                                    )
                                )

                                tvPlanDetail.paint?.isUnderlineText = true
                                androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(
                                    tvPlanDetail,
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            fragment.requireContext(),
                                            R.color.baseColor0500FF
                                        )
                                    )
                                )

                                // The listener receives the detail itself, so a click can act on
                                // that specific entry.
                                tvPlanDetail.setOnClickListener(PlanClickListener(fragment, planDetail))
                            }
                            // The 20dp height is converted to pixels with the system display
                            // metrics, e.g. 40 pixels at density 2.0.
                            val space = android.view.View(fragment.requireContext())
                            space.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    20f,
                                    android.content.res.Resources.getSystem().displayMetrics
                                ).toInt()
                            )
                            planDetailsContainer.addView(space)
                            planDetailsContainer.addView(itemBinding.root)
                        }

                        // The trial label is used only for new users whose offer id and token are
                        // both non-blank; any other case falls back to the plain subscribe text.
                        val startFreeTrialText = if (subscriptionPlanModel.newUsers && !subscriptionPlanModel.freeTrialOfferId.isBlank() && !subscriptionPlanModel.freeTrialOfferToken.isBlank()) {

                            // Total trial days from the period's year, week and day parts
                            val freeTrialDuration = subscriptionPlanModel.freeTrialOfferDuration

                            // Reads a period string such as P1Y2W3D; each unit group is optional,
                            // so P2W alone also matches.
                            val regex = "^P((\\d*)Y)?((\\d*)W)?((\\d*)D)?"
                            val pattern =
                                Pattern.compile(regex)
                            val matcher = pattern.matcher(freeTrialDuration)
                            var totalDays = 0
                            // Years count as 365 days and weeks as 7, so P1Y2W3D gives 365 + 14 +
                            // 3 = 382 and P7D gives 7; a string that does not start with P leaves
                            // the total at 0.
                            while (matcher.find()) {
                                if (matcher.group(1) != null) {
                                    val yearDuration = matcher.group(2).toInt()
                                    totalDays += yearDuration * 365
                                }
                                if (matcher.group(3) != null) {
                                    val weeklyDuration = matcher.group(4).toInt()
                                    totalDays += weeklyDuration * 7
                                }
                                if (matcher.group(5) != null) {
                                    val dailyDuration = matcher.group(6).toInt()
                                    totalDays += dailyDuration
                                }
                            }
                            log(fragment, "free trial ${totalDays}")

                            // totalDays both selects the plural form and fills the format
                            // argument, so 7 yields the seven-day wording.
                            fragment.resources.getQuantityString(
                                R.plurals.start_the_X_days_free_trial,
                                totalDays,
                                totalDays
                            )
                        } else {
                            fragment.getString(R.string.subscribe)
                        }
                        btnSubscribe.text = startFreeTrialText
                    }

                }
            }
        }
    }

    /**
     * Show or dismiss loading dialog as per the trigger effect
     */
    private class ViewTriggerCollector(
        val fragment: PlansFragment
    ) {

        suspend fun collect() {
            fragment.viewModel.effects.collect(ViewTriggerEmitter(fragment))
        }


        private class ViewTriggerEmitter(
            private val fragment: PlansFragment
        ) : FlowCollector<PlansViewModel.PlansEffect> {

            /**
             * Every effect except Idle leaves the loading dialog either shown or dismissed, and
             * the dismissal happens before any navigation or link opening.
             */
            override suspend fun emit(value: PlansViewModel.PlansEffect) {

                val viewTrigger = value

                when (viewTrigger) {
                    is PlansViewModel.PlansEffect.Loading -> {

                        if (viewTrigger.show) {
                            // A resourceId of zero or less keeps the dialog's current message and
                            // only shows the dialog.
                            if (viewTrigger.resourceId > 0) {
                                fragment.loadingDialog.setMessage(
                                    fragment.getString(viewTrigger.resourceId)
                                )
                            }
                            fragment.loadingDialog.show()
                        } else {
                            fragment.loadingDialog.dismiss()
                        }
                    }

                    PlansViewModel.PlansEffect.Dismiss -> {
                        fragment.loadingDialog.dismiss()
                        // Launched in the view lifecycle scope, so the hand-off is cancelled if
                        // the view is destroyed before NextScreenLauncher finishes choosing
                        // between the inbox and account setup.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            NextScreenLauncher(fragment).proceedToNextScreen()
                        }
                    }

                    is PlansViewModel.PlansEffect.OpenLink -> {
                        fragment.loadingDialog.dismiss()

                        val link = viewTrigger.url
                        link.let { url ->
                            val context = fragment.requireContext()
                            // Any exception while starting the viewer, such as no app being able
                            // to handle the URI, is caught and the screen stays as it is.
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                                ContextCompat.startActivity(context, intent, null)
                            } catch (ignore: Exception) {

                            }
                        }
                    }

                    // Idle changes nothing on screen.
                    PlansViewModel.PlansEffect.Idle -> {
                    }
                }
            }
        }
    }

    /**
     * Show toasts as per the view model messages
     */
    private class MessageCollector(
        private val fragment: PlansFragment
    ) {
        suspend fun collect() {
            fragment.viewModel.messageHandler.messages.collect(MessageEmitter(fragment))
        }

        private class MessageEmitter(
            private val fragment: PlansFragment
        ) : FlowCollector<String> {

            /**
             * Each message string is shown as a toast using the fragment's context, which requires
             * the fragment to be attached.
             */
            override suspend fun emit(value: String) {
                (value).showToast(fragment.requireContext())

            }
        }
    }

}
