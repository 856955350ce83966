/*
 * Shows a bottom sheet that the user cannot cancel, announcing a campaign gift, and plays the
 * fireworks sound once. onCreateView binds six required children or throws with the first missing
 * one. onViewCreated starts the sound, fills the gift name, image and description from result, and
 * wires the OK button. The MediaPlayer is created lazily on first use and released in onDismiss,
 * so the sound is stopped when the dialog closes.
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
import databinding.WinnerDialogBinding
import app.home.handlers.HomeClickListener
import app.model.CampaignGift
import org.koin.android.ext.android.inject
import java.io.FileDescriptor
import java.io.IOException

class WinnerDialog : BottomSheetDialogFragment() {
    /**
     * Set only by a successful onCreateView. onViewCreated relies on it already being assigned.
     */
    private lateinit var binding: WinnerDialogBinding
    @JvmField
    var navigator: DialogButtonListener? = null
    /**
     * Must be set before the view is created; when null, the views keep their layout defaults.
     */
    var result: CampaignGift? = null

    companion object {
        const val INITIAL_VALUE = 0
    }
    private val imageUrlProvider: StorageLocator by inject()
   private val mediaPlayer by lazy { MediaPlayer().apply { isLooping = false } }

    override fun onCreateDialog(savedInstance: Bundle?): Dialog {
        isCancelable = false
        return super.onCreateDialog(savedInstance)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.winners_dialog, container, false)
        val id_btnOk = R.id.btnOk
        val btnOk = ViewBindings.findChildViewById<MaterialButton>(view, id_btnOk)
        val id_imageContainer = R.id.imageContainer
        val imageContainer = ViewBindings.findChildViewById<RelativeLayout>(view, id_imageContainer)
        val id_imgGiftImage = R.id.imgGiftImage
        val imgGiftImage = ViewBindings.findChildViewById<MaImageView>(view, id_imgGiftImage)
        val id_txtGiftDescription = R.id.txtGiftDescription
        val txtGiftDescription = ViewBindings.findChildViewById<TextView>(view, id_txtGiftDescription)
        val id_txtGiftName = R.id.txtGiftName
        val txtGiftName = ViewBindings.findChildViewById<TextView>(view, id_txtGiftName)
        val id_txtTitle = R.id.txtTitle
        val txtTitle = ViewBindings.findChildViewById<TextView>(view, id_txtTitle)
        if (btnOk != null && imageContainer != null && imgGiftImage != null && txtGiftDescription != null && txtGiftName != null && txtTitle != null) {
            binding = WinnerDialogBinding(
                view as ConstraintLayout, btnOk,
                imageContainer,
                imgGiftImage,
                txtGiftDescription,
                txtGiftName,
                txtTitle
            )
            return binding.root
        }
        // Report the first view that could not be found
        val missingId = when {
            btnOk == null -> id_btnOk
            imageContainer == null -> id_imageContainer
            imgGiftImage == null -> id_imgGiftImage
            txtGiftDescription == null -> id_txtGiftDescription
            txtGiftName == null -> id_txtGiftName
            else -> id_txtTitle
        }
        val name = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A raw resource is read as an offset and length inside the package file, so all three
        // values must be passed to setDataSource.
        val afd = requireActivity().resources.openRawResourceFd(R.raw.fireworks)
        val fileDescriptor: FileDescriptor = afd.fileDescriptor
        try {
            mediaPlayer.setDataSource(fileDescriptor, afd.startOffset, afd.length)
            mediaPlayer.prepare()
            mediaPlayer.start()

        } catch (_: IOException) {}
        // MediaPlayer keeps its own reference once setDataSource returns, so the descriptor can be
        // closed here.
        afd.close()
        if (result != null) {
            // The gift title is the default name and may be replaced by the gift value below.
            binding.txtGiftName.text = result!!.title
            binding.imgGiftImage.load(imageUrlProvider.getDrawableUrl(result!!.image))
            val gift = result?.referencedGift
            // The winning message is shown only for a referenced gift with a non-empty giftTypeId;
            // otherwise the description keeps its layout text.
            if (gift != null && gift.giftTypeId.isNotEmpty()) {
                binding.txtGiftDescription.text = result!!.winningMessage
                if (result!!.displayGiftValueToUser) {
                    // For example, with displayGiftValueToUser true and value "50", the name shows
                    // "50" in place of the title. A null value shows an empty name.
                    binding.txtGiftName.text = result!!.referencedGift?.value.orEmpty()
                }
            }
        }
        binding.btnOk.setOnClickListener(HomeClickListener(this, 1))
    }
    override fun onDismiss(dialog: DialogInterface) {
        // Playback is stopped before the player's resources are freed, so the sound ends together
        // with the dialog.
        mediaPlayer.stop()
        mediaPlayer.release()
        super.onDismiss(dialog)
    }

}
