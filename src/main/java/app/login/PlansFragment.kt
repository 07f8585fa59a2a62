/*
 * Shows the plans screen, which needs its host context to implement PlansFragmentListener. Once
 * the view exists, it sets the logo margin, makes the terms and privacy texts' links clickable,
 * and attaches the settings and subscribe click handlers. Observers then start in the view's
 * lifecycle scope, while plan fetching runs in the view model's scope, which outlives the view.
 */
package app.login

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.dalmedor.proemailer.R
import com.dalmedor.proemailer.databinding.FragmentPlanBinding
import com.dalmedor.proemailer.viewModels.FetchPlansCoroutine
import com.dalmedor.proemailer.viewModels.PlansViewModel
import app.ui.ProgressDialog
import com.android.billingclient.api.BillingClient
import fragment.LoginStep
import fragment.setTopMargin
import kotlinx.coroutines.launch

class PlansFragment :
    BasePlansFragment<FragmentPlanBinding>() {
    /**
     * Set in onAttach, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var onInteractionListener: PlansFragmentListener
    lateinit var billingClient: BillingClient

    val viewModel: PlansViewModel by viewModels()
    /**
     * Created on first use through requireContext, so that first use must happen while attached;
     * the dialog cannot be cancelled.
     */
    val loadingDialog by lazy { ProgressDialog(requireContext()).apply { setCancelable(false) } }

    interface PlansFragmentListener {
        fun openSettings(currentFragment: LoginStep<*>, viewType: SettingsFragment2.ViewType?)
        fun openInbox(currentFragment: LoginStep<*>)
        fun openSetupAccount(currentFragment: Fragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement PlansFragmentListener.
        onInteractionListener = context as PlansFragmentListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Converts 6dp to pixels with the system display metrics, so at density 2.0 this gives
            // 12; toInt truncates any fraction.
            setTopMargin(
                tvLogo,
                topMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6F, Resources.getSystem().displayMetrics
                ).toInt()
            )

            tvTnC.apply {
                // Without LinkMovementMethod, links in the text would not respond to taps.
                movementMethod = LinkMovementMethod.getInstance()

                // To change the link text color
                setLinkTextColor(
                    resources.getColor(
                        R.color.baseColorBlack_55,
                        null
                    )
                )
            }
            tvPrivacyPolicy.apply {
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(
                    resources.getColor(
                        R.color.baseColorBlack_55,
                        null
                    )
                )
            }

            imgSettings.setOnClickListener(SettingsClickListener(this@PlansFragment, 1))
            btnSubscribe.setOnClickListener(ActionClickListener(this@PlansFragment, 1))

            // launchWhenStarted pauses while the view is below STARTED and is cancelled when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted { with(PlanInitObservers(this@PlansFragment)) { initObservers() } }
            // Each onViewCreated starts a new fetch, and it keeps running after the view is
            // destroyed.
            viewModel.viewModelScope.launch { FetchPlansCoroutine(viewModel = viewModel).getPlans() }
        }
    }

    /**
     * Inflates the plans screen's binding for BasePlansFragment.
     */
    object PlanBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlanBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPlanBinding =
            FragmentPlanBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
