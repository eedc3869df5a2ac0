package pt.raldalix.vvmultiservices.ui.digital_service

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Defines how digital service grid lays out
 */
class DigitalServiceLayoutManager(context: Context) : GridLayoutManager(context, 3)
