/*
 * Validation failure whose message is the vehicle_class_change_denied string, read from the given
 * context.
 */
package pt.raldalix.vvmultiservices.ui.validation.exception

import android.content.Context
import pt.talrezo.clientes.R

class InvalidVehicleClassException(context: Context) :
    ValidationException(message = context.getString(R.string.vehicle_class_change_denied))
