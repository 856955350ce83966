package app.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * @param [textLink] - link text to be seen within the text
 * @param [clickableSpan] - [textLink] click listener - empty by default
 */
data class SpannableTextModel @JvmOverloads constructor(val textLink : String,
                              val clickableSpan : ClickableSpan? = object : ClickableSpan() {
                                  /**
                                   * The default span ignores clicks but still styles the link
                                   * text.
                                   */
                                  override fun onClick(view: View) = Unit

                                  /**
                                   * Keeps the link colour but drops the underline ClickableSpan
                                   * draws by default.
                                   */
                                  override fun updateDrawState(ds: TextPaint) {
                                      ds.color = ds.linkColor
                                      ds.isUnderlineText = false
                                  }
                              })
