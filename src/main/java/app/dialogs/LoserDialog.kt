/*
 * Shows a bottom sheet that the user cannot cancel, with a title, a description and an image, and
 * binds its layout by hand. onCreateView inflates the layout and looks up each required child. It
 * then builds the binding, or throws with the name of the first view it could not find.
 * onViewCreated fills the views from content when that is set and from string resources otherwise,
 * then wires the OK button. The binding is lateinit, so showContent works only after onCreateView
 * has succeeded.
 */
package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.utils.MaImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import app.common.StorageLocator
import databinding.LoserDialogBinding
import app.home.handlers.MultiActionClickListener
import app.model.LoserDialog as LoserDialogContent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoserDialog : BottomSheetDialogFragment(), KoinComponent {
    /**
     * Assigned only when every lookup in onCreateView succeeds; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoserDialogBinding
    @JvmField
    var navigator: DialogButtonListener? = null
    /**
     * Read once in onViewCreated, so it must be set before the view is created; when null, the
     * fallback resource strings are shown.
     */
    var content : LoserDialogContent? = null
    companion object {
        const val INITIAL_VALUE = 0
    }
    /**
     * Resolved from Koin on first access, which is the first showContent call.
     */
    private val imageUrlProvider: StorageLocator by inject()
    private val mediaPlayer by lazy { MediaPlayer().apply { isLooping = false } }
    override fun onCreateDialog(savedInstance: Bundle?): Dialog {
        // Turns off dismissal by back press and by touching outside, so the OK button is the way
        // the user leaves.
        isCancelable = false
        return super.onCreateDialog(savedInstance)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.loser_dialog, container, false)
        val id_btnOk = R.id.btnOk
        val btnOk = ViewBindings.findChildViewById<MaterialButton>(view, id_btnOk)
        val id_imageContainer = R.id.imageContainer
        val imageContainer = ViewBindings.findChildViewById<RelativeLayout>(view, id_imageContainer)
        val id_imgGiftImage = R.id.imgGiftImage
        val imgGiftImage = ViewBindings.findChildViewById<MaImageView>(view, id_imgGiftImage)
        val id_txtContentDescription = R.id.txtContentDescription
        val txtContentDescription = ViewBindings.findChildViewById<TextView>(view, id_txtContentDescription)
        val id_txtTitle = R.id.txtTitle
        val txtTitle = ViewBindings.findChildViewById<TextView>(view, id_txtTitle)
        // imageContainer must be present for the view to be accepted, even though the binding is
        // built without it.
        if (btnOk != null && imageContainer != null && imgGiftImage != null && txtContentDescription != null && txtTitle != null) {
            val root = view as ConstraintLayout
            binding = LoserDialogBinding(
                root, btnOk, imgGiftImage, txtContentDescription, txtTitle
            )
            return root
        }
        // Report the first view that could not be found
        val missingId = when {
            btnOk == null -> id_btnOk
            imageContainer == null -> id_imageContainer
            imgGiftImage == null -> id_imgGiftImage
            txtContentDescription == null -> id_txtContentDescription
            else -> id_txtTitle
        }
        val name = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }
    override fun onDismiss(dialog: DialogInterface) {
        mediaPlayer.release()
        super.onDismiss(dialog)
    }
    private fun showContent(title:String,content: String, url:String) {
        binding.txtTitle.text = title
        binding.txtContentDescription.text = content
        // The stored image path goes through StorageLocator to become a loadable URL before it
        // reaches the image view.
        binding.imgGiftImage.load(imageUrlProvider.getDrawableUrl(url))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      // The repeated !! are needed because content is a mutable var, so Kotlin cannot smart-cast
      // it after the null check.
      if (content != null ) {
          showContent(content!!.title, content!!.content,content!!.imageURL)
      }else{
          // Fallback when no content was supplied. The third string is passed as the url argument.
          showContent(
              requireContext().getString(R.string.play_again),
              requireContext().getString(R.string.nuk_keni_fituar_por_ende_jeni_pjese_e_lojes_per_terheqjen_finale_ne_fund_te_kampanjes_nsuksese),
              requireContext().getString(R.string.about_us))
      }
        binding.btnOk.setOnClickListener(MultiActionClickListener(this, 3))

    }
}
