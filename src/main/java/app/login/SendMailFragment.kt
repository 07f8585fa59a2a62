/*
 * Runs the compose-mail screen for new mail, reply, reply-all and forward, with the mode read from
 * the fragment arguments. onViewCreated sets up the To and Cc token fields, the body field, the
 * listeners and the collectors, and it starts the hint animation. The body TextWatcher and
 * updateSendButton keep the send icon and the CTA button in step with what is typed. typingJob is
 * the shared handle, so only one hint animation runs at a time. edtBodyKeyListener must be saved
 * in onViewCreated before setBodyReadOnly(false) is called.
 */
package app.login

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.extensions.show
import app.network.InsetsMode
import app.network.applyInsets
import app.network.focusOn
import app.network.Validation.isValidEmail
import app.ui.BackClickListener
import app.ui.ProgressDialog
import com.dalmedor.proemailer.R
import com.dalmedor.proemailer.databinding.FragmentSendMailBinding
import com.dalmedor.proemailer.ui.components.tokenViews.EmailView
import com.dalmedor.proemailer.viewModels.SendMailViewModel
import com.tokenautocomplete.CharacterTokenizer
import com.tokenautocomplete.TokenCompleteTextView.TokenClickStyle
import fragment.LoginStep
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mail.HtmlRenderer
import mail.ThreadMessage
import model.ContactMailDateModel
import java.text.SimpleDateFormat
import java.util.Locale

class SendMailFragment : BaseSendMailFragment<FragmentSendMailBinding>() {

    /**
     * Adapts FragmentSendMailBinding.inflate to a function of inflater, parent and attach flag.
     */
    object SendMailInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSendMailBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentSendMailBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * The mode picks the toolbar title, the CTA label and the first focused field, and whether a
     * blank body may still be sent (FORWARD only).
     */
    enum class ViewType { NEW_MAIL, REPLY, REPLY_ALL, FORWARD }

    /**
     * Starts as an already completed Job, so the first cancel() has nothing to stop and no null
     * check is needed.
     */
    private var typingJob: Job = Job().apply { complete() }
    @JvmField
    val threadMessage = lazy { arguments?.getParcelable<ThreadMessage>("THREAD_MESSAGE") }
    val viewType: ViewType by lazy {
        // Falls back to NEW_MAIL when the arguments are null or hold no "view_type".
        arguments?.getSerializable("view_type") as ViewType? ?: ViewType.NEW_MAIL
    }
    val viewModel by viewModels<SendMailViewModel>()
    /**
     * Built on first access and cannot be cancelled. requireContext throws if the fragment is
     * detached at that moment.
     */
    val loadingDialog = lazy { ProgressDialog(requireContext()).apply { setCancelable(false) } }
    /**
     * Assigned in onViewCreated. setBodyReadOnly(false) before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var edtBodyKeyListener: KeyListener

    companion object {
        const val ZERO = 0
    }

    fun addEmailTokens(view: EmailView, emails: List<String>) {
        emails.forEach {
            val emailId = it.lowercase()
            view.addObjectSync(
                ContactMailDateModel(
                    name = emailId.split("@").first(),
                    email = emailId,
                    isValid = isValidEmail(emailId.lowercase())
                )
            )
        }
    }

    // Types the text into the body hint one character at a time, then pauses.
    suspend fun typeHint(text: String, @StringRes hintResId: Int) {
        // Blank text returns at once and skips the 2000 ms pause.
        if (text.isBlank()) return
        var typed = ""

        text.forEach { char ->
            typed += char
            // The partial text is a format argument of the hint resource. "Hi" shows "H" and then
            // "Hi" 50 ms apart, then holds for 2000 ms, so n characters take 50n+2000 ms.
            // Cancelling the job stops it at any delay.
            binding.edtBodyMail.hint = getString(hintResId, typed)
            delay(50)
        }

        delay(2000)
    }

    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(text: Editable?) {
            // An emptied body clears the generated message, subject and prompt, then restarts the
            // hint animation. Any text stops the animation.
            if (text.isNullOrBlank()) {
                viewModel.mutableEffects.update {
                    it.copy(
                        gptGeneratedMessage = "",
                        gptGeneratedSubject = "", prompt = ""
                    )
                }
                // Cancel before relaunching so two animations never write the hint at once.
                typingJob.cancel()
                typingJob = lifecycleScope.launch {
                    animateHints()
                }
            } else typingJob.cancel()
            updateSendButton()
        }
    }

    fun showThread(threadMessage: ThreadMessage) = binding.apply {
        clReplyThreadLyt.show()
        // The date and time both come from the same timestamp and use the default locale.
        val outputFormat = SimpleDateFormat("dd MMM y", Locale.getDefault())

        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val from = threadMessage.from.let {
            val name = threadMessage.name
            // Shows "name (address)" when a name is present, otherwise the address alone.
            if (name.isNotBlank()) "$name ($it)" else it
        }
        tvReplyHeading.text = getString(
            R.string.on_date_from_wrote,
            outputFormat.format(threadMessage.timestamp),
            timeFormat.format(threadMessage.timestamp),
            from
        )
        // Width in dp, truncated. For example, 1080 px at density 3.0 gives 360, and 360 - 66 - 12
        // passes 282 to HtmlRenderer.
        val displayWidth = resources.displayMetrics.run { (widthPixels / density).toInt() }
        HtmlRenderer.loadContent(binding.webViewReplyBody, threadMessage, displayWidth - 66 - 12)
    }

    fun setBodyReadOnly(readOnly: Boolean) = binding.apply {
        if (readOnly) {
            // With no key listener, keyboard edits are blocked while the text stays multi-line.
            edtBodyMail.keyListener = null
            edtBodyMail.apply {
                isSingleLine = false
            }
        } else {
            edtBodyMail.keyListener = edtBodyKeyListener
            edtBodyMail.apply {
                // Restores the input type from the saved listener along with the listener itself.
                inputType = edtBodyKeyListener.inputType
                isSingleLine = false
            }
        }
    }

    fun updateSendButton() {
        val ccValid =
            binding.edtCcMail.emailList.all { it.isValid }
        val toValid =
            binding.edtToMail.emailList.let { it.isNotEmpty() && it.all { it.isValid } }
        val body = binding.edtBodyMail.text.toString()

        // The To list must be non-empty and fully valid. A blank body is allowed only for FORWARD,
        // and then Cc is not checked. Otherwise every Cc token must be valid, and an empty Cc list
        // passes.
        binding.imgSend.isEnabled = when {
            !toValid -> false
            body.isBlank() -> viewType == ViewType.FORWARD
            else -> ccValid
        }

        // The CTA needs only a non-blank body, whatever the recipients.
        binding.btnCta.isEnabled = binding.edtBodyMail.text.isNullOrBlank().not()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            // Widens tvBack's touch area by 10 dp, converted with the system display metrics.
            LoginStep.expandTouchArea(
                this@SendMailFragment,
                tvBack,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
            applyInsets(InsetsMode.DEFAULT)

            tvMailHeaderToolbar.text = when (viewType) {
                ViewType.NEW_MAIL -> getString(R.string.new_email)
                ViewType.REPLY -> getString(R.string.reply)
                ViewType.REPLY_ALL -> getString(R.string.reply_to_all)
                ViewType.FORWARD -> getString(R.string.forward)
            }
            lifecycleScope.launch {
                handleEmailIds()
            }

            // Sets visibility from the focus at creation. Later changes go through
            // FocusBottomViewListener.
            clBottomView.visibility = if (edtBodyMail.hasFocus()) View.VISIBLE else View.GONE

            // Keep the original key listener so setBodyReadOnly can put it back after removing it.
            edtBodyKeyListener = edtBodyMail.keyListener

            edtBodyMail.speed = 10

            edtToMail.apply {
                setAdapter(null)
                setThreshold(0)
                // Tokens split on comma, semicolon or space. There is no suggestion adapter, the
                // threshold is 0 and token clicks have no style.
                setTokenizer(
                    CharacterTokenizer(
                        listOf(',', ';', ' '),
                        ","
                    )
                )
                setTokenClickStyle(TokenClickStyle.None)
            }
            edtCcMail.apply {
                setAdapter(null)
                setThreshold(0)
                setTokenizer(
                    CharacterTokenizer(
                        listOf(',', ';', ' '),
                        ","
                    )
                )
                setTokenClickStyle(TokenClickStyle.None)
            }
            when (viewType) {
                // Replies start in the body, while other modes start in the To field.
                ViewType.REPLY, ViewType.REPLY_ALL -> focusOn(edtBodyMail)
                else -> focusOn(edtToMail)
            }

            // On the first run this cancel does nothing because the initial job is already
            // complete.
            typingJob.cancel()
            typingJob = lifecycleScope.launch {
                animateHints()
            }

            tvBack.setOnClickListener(BackClickListener(2, this@SendMailFragment))

            edtToMail.tokenCallback = EmailTokenClickHandler(this@SendMailFragment, this)
            edtCcMail.tokenCallback = EmailTokenChangedHandler(this@SendMailFragment)
            edtBodyMail.addTextChangedListener(textWatcher)
            imgSend.setOnClickListener(ActionClickListener2(this@SendMailFragment, this, 1))
            edtBodyMail.onFocusChangeListener = FocusBottomViewListener(this)
            btnCta.setOnClickListener(SendMailClickListener(this@SendMailFragment, this))

            // The collectors are tied to the view lifecycle and start once it reaches STARTED.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted { initCollectors(this) }
            updateCtaText()
        }
    }

    fun updateCtaText() = binding.apply {
        val title = when (viewType) {
            ViewType.REPLY, ViewType.REPLY_ALL -> getString(R.string.reply)
            ViewType.NEW_MAIL, ViewType.FORWARD -> getString(R.string.email)
        }
        binding.btnCta.text =
            (getString(R.string.generate_ai).takeIf { viewModel.effects.value.gptGeneratedMessage.isBlank() }
                ?: getString(R.string.rewrite)) + " $title"
    }
}
