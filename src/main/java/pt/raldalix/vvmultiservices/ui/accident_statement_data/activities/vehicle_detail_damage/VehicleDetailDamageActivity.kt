/*
 * Lets the user record whether a vehicle was damaged, mark damaged areas on a drawing that fits
 * the vehicle type, and attach pictures, then hands the edited damage back to the caller. The
 * damage object and vehicle type come in as intent extras through Launcher.start.
 * bindDamageToViews copies the damage object into the checkboxes and picture list. Checkbox and
 * switch changes keep the save button's enabled state in step. Pictures come from the camera or
 * gallery, pass through ImageEditActivity, and land in pictureAdapter. Saving writes the view
 * state back into the same damage object, publishes the picture ids and names on picturesSubject,
 * and a Saved view state returns that object as the result.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_damage

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bn.PaymentTextFormatter
import bn.getUriForFile
import bn.setDecoration

import gy.ImageNames
import gy.VehicleDetailDamagePresenter
import gy.VehicleDetailDamageView
import gy.VehicleDetailDamageViewState

import hn.ActivityNavigator

import io.reactivex.rxjava3.subjects.PublishSubject

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.view.VVToolbar
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.image_edit.ImageEditActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.image_edit.model.ImageEdit
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.VehicleType
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.picture.adapters.PictureItemAdapter
import pt.raldalix.vvmultiservices.ui.common.picture.model.Picture

import vt.ActivityAccidentStatementVehicleDetailDamageBinding
import v20.ViewStateRenderer
import wi.o_2
import wt.hasPermission
import x20.SwipeItemCallback

/**
 * CODE_IMAGE_EDIT and CAMERA_PERM_REQ_CODE share the value 100 without clashing, because one is
 * matched in onActivityResult and the other in onRequestPermissionsResult.
 */
private const val CODE_IMAGE_EDIT = 100
private const val CODE_CAMERA = 200
private const val CODE_GALLERY = 300
private const val CAMERA_PERM_REQ_CODE = 100
private const val EXTRA_VEHICLE_TYPE = "EXTRA_VEHICLE_TYPE"
private const val EXTRA_VEHICLE_DAMAGE = "EXTRA_VEHICLE_DAMAGE"

class VehicleDetailDamageActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityAccidentStatementVehicleDetailDamageBinding =
        ActivityAccidentStatementVehicleDetailDamageBinding::inflate
) : BaseVVMultiservicesActivity<VehicleDetailDamageView,VehicleDetailDamagePresenter,ActivityAccidentStatementVehicleDetailDamageBinding>(),
    VehicleDetailDamageView,
    View.OnClickListener,
    SwipeItemCallback.SwipeListener,
    ViewStateRenderer,
    CompoundButton.OnCheckedChangeListener
{

    companion object Launcher{

        /**
         * The type may be null, but the damage extra must be present, since vehicleDetailDamage
         * reads it with a non-null assertion.
         */
        fun start(activity:Activity,requestCode:Int,type:VehicleType?,vehicleDetailDamage: AccidentStatementData.Vehicle.Damage){
            val intent = Intent(activity,VehicleDetailDamageActivity::class.java)
            intent.putExtra(EXTRA_VEHICLE_TYPE,type)
            intent.putExtra(EXTRA_VEHICLE_DAMAGE,vehicleDetailDamage)
            ActivityNavigator.startForResult(activity,intent,requestCode)
        }
    }

    // Set by createImageFile just before the camera is launched. The CODE_CAMERA result reads it,
    // because the camera writes to this file and returns no image in its result intent.
    private lateinit var mCurrentImage:File
    private val vehicleType:VehicleType? by lazy{
        intent.getParcelableExtra<VehicleType>(EXTRA_VEHICLE_TYPE)
    }
    // The same instance is changed in place on save and then sent back as the activity result in
    // onViewStateChanged.
    private val vehicleDetailDamage: AccidentStatementData.Vehicle.Damage by lazy{
        intent.getParcelableExtra(EXTRA_VEHICLE_DAMAGE)!!
    }

    private val pictureAdapter: PictureItemAdapter by lazy { PictureItemAdapter(this) }

    // Emits the id of each picture whose removal the user confirms after a swipe. It is exposed
    // through deletePictureIntent.
    private val deletedPictureSubject = PublishSubject.create<String>()

    // Each list pairs a picture id with the name that ImageNames gives its URI. It is emitted once
    // per successful save and exposed through savePicturesIntent.
    private val picturesSubject = PublishSubject.create<List<Pair<String?,String>>>()

    override fun savePicturesIntent(): o_2<List<Pair<String?, String>>>{
        return picturesSubject
    }

    override fun deletePictureIntent(): o_2<String>{
        return deletedPictureSubject
    }

    // Every area checkbox of both drawings is routed here, so any tick or untick re-evaluates the
    // save button.
    override fun onCheckedChanged(buttonView:CompoundButton?,isChecked:Boolean){
        viewBinding.btnSaveDamage.isEnabled=isDamageFormValid()
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        val toolbar:VVToolbar=viewBinding.tbVehicleDetailDamage
        this.setupToolbar(toolbar,getString(R.string.damage))
        this.setNavigation(ToolbarHome.ARROW)
        // Turning the switch on can be rejected inside setDamageSectionEnabled when no vehicle
        // type is known. The button is recomputed either way.
        viewBinding.swVehicleDamaged.setOnCheckedChangeListener { isChecked->
            this.setDamageSectionEnabled(isChecked)
            viewBinding.btnSaveDamage.isEnabled=isDamageFormValid()
        }
        // The section starts disabled and is only re-enabled by bindDamageToViews from the stored
        // damage flag.
        setDamageSectionEnabled(false)
        viewBinding.tvAddPictures.setOnClickListener(this)
        viewBinding.btnSaveDamage.setOnClickListener(this)
        // Listeners are attached before bindDamageToViews runs, so restoring a box to checked also
        // recomputes the save button.
        viewBinding.cbOtherFrontLeft.setOnCheckedChangeListener(this)
        viewBinding.cbOtherFrontCenter.setOnCheckedChangeListener(this)
        viewBinding.cbOtherFrontRight.setOnCheckedChangeListener(this)
        viewBinding.cbOtherCenter01Left.setOnCheckedChangeListener(this)
        viewBinding.cbOtherCenter02Left.setOnCheckedChangeListener(this)
        viewBinding.cbOtherCenterCenter.setOnCheckedChangeListener(this)
        viewBinding.cbOtherCenter01Right.setOnCheckedChangeListener(this)
        viewBinding.cbOtherCenter02Right.setOnCheckedChangeListener(this)
        viewBinding.cbOtherRearLeft.setOnCheckedChangeListener(this)
        viewBinding.cbOtherRearCenter.setOnCheckedChangeListener(this)
        viewBinding.cbOtherRearRight.setOnCheckedChangeListener(this)
        viewBinding.cbTwoWheelsFront.setOnCheckedChangeListener(this)
        viewBinding.cbTwoWheelsCenterLeft.setOnCheckedChangeListener(this)
        viewBinding.cbTwoWheelsCenterRight.setOnCheckedChangeListener(this)
        viewBinding.cbTwoWheelsRear.setOnCheckedChangeListener(this)
        val recyclerView = viewBinding.rvPictures
        recyclerView.adapter=pictureAdapter
        recyclerView.layoutManager=LinearLayoutManager(this)
        recyclerView.isNestedScrollingEnabled=false
        val itemDecoration = VVDividerItemDecoration.LINEAR.createDecoration(this, showLastDivider = true)
        recyclerView.setDecoration(itemDecoration)
        // Swipes reach onItemSwiped through SwipeItemCallback, which asks for confirmation before
        // removing the picture.
        val itemTouchHelper = ItemTouchHelper(SwipeItemCallback(this))
        itemTouchHelper.attachToRecyclerView(recyclerView)
        this.bindDamageToViews()
    }

    /**
     * Validate form before setting save button enabled
     */
    private fun isDamageFormValid():Boolean{
        // The form is valid when the switch is off, or when a two-wheel vehicle has one of its
        // four boxes checked, or when a car or truck has one of the eleven other-scheme boxes checked.
        return (!viewBinding.swVehicleDamaged.isSwitchChecked())||
                (isTwoWheelsVehicle() &&(
                (viewBinding.cbTwoWheelsFront.isChecked ||
                        viewBinding.cbTwoWheelsCenterLeft.isChecked ||
                        viewBinding.cbTwoWheelsCenterRight.isChecked ||
                        viewBinding.cbTwoWheelsRear.isChecked)))||
                (isCarOrTruck() && (viewBinding.cbOtherFrontLeft.isChecked ||
                        viewBinding.cbOtherFrontCenter.isChecked ||
                        viewBinding.cbOtherFrontRight.isChecked ||
                        viewBinding.cbOtherCenter01Left.isChecked ||
                        viewBinding.cbOtherCenter02Left.isChecked ||
                        viewBinding.cbOtherCenterCenter.isChecked ||
                        viewBinding.cbOtherCenter01Right.isChecked ||
                        viewBinding.cbOtherCenter02Right.isChecked ||
                        viewBinding.cbOtherRearLeft.isChecked ||
                        viewBinding.cbOtherRearCenter.isChecked ||
                        viewBinding.cbOtherRearRight.isChecked))
    }

    // Pictures are loaded into the adapter first. setDamageSectionEnabled then clears them again
    // when the stored damage flag is false, so pictures appear only for a damaged vehicle.
    private fun bindDamageToViews(){
        viewBinding.swVehicleDamaged.setChecked(vehicleDetailDamage.isWasDamageVehicle)
        viewBinding.cbOtherFrontLeft.setChecked(vehicleDetailDamage.otherFrontLeft)
        viewBinding.cbOtherFrontCenter.setChecked(vehicleDetailDamage.otherFrontCenter)
        viewBinding.cbOtherFrontRight.setChecked(vehicleDetailDamage.otherFrontRight)
        viewBinding.cbOtherCenter01Left.setChecked(vehicleDetailDamage.otherCenter01Left)
        viewBinding.cbOtherCenter02Left.setChecked(vehicleDetailDamage.otherCenter02Left)
        viewBinding.cbOtherCenterCenter.setChecked(vehicleDetailDamage.otherCenterCenter)
        viewBinding.cbOtherCenter01Right.setChecked(vehicleDetailDamage.otherCenter01Right)
        viewBinding.cbOtherCenter02Right.setChecked(vehicleDetailDamage.otherCenter02Right)
        viewBinding.cbOtherRearLeft.setChecked(vehicleDetailDamage.otherRearLeft)
        viewBinding.cbOtherRearCenter.setChecked(vehicleDetailDamage.otherRearCenter)
        viewBinding.cbOtherRearRight.setChecked(vehicleDetailDamage.otherRearRight)
        viewBinding.cbTwoWheelsFront.setChecked(vehicleDetailDamage.twoWheelsFront)
        viewBinding.cbTwoWheelsCenterLeft.setChecked(vehicleDetailDamage.twoWheelsCenterLeft)
        viewBinding.cbTwoWheelsCenterRight.setChecked(vehicleDetailDamage.twoWheelsCenterRight)
        viewBinding.cbTwoWheelsRear.setChecked(vehicleDetailDamage.twoWheelsRear)
        pictureAdapter.setItems(vehicleDetailDamage.pictures)
        this.setDamageSectionEnabled(vehicleDetailDamage.isWasDamageVehicle)
        updatePicturesDivider()
    }

    /**
     * Open [ImageEditActivity] for editing a selected image
     */
    private fun openImageEditor(picture:Picture){
        ImageEditActivity.start(this,CODE_IMAGE_EDIT,ImageEdit(picture.imageUri,picture.description,picture.pictureId))
    }

    // Reads vehicleDetailDamage.pictures, so it must run after the save handler has copied the
    // adapter items into it. Pairs whose name fails PaymentTextFormatter.isValidText are dropped
    // before emitting.
    private fun publishPictureSelection(){
        val pictureList=vehicleDetailDamage.pictures.map { picture->
            Pair(picture.pictureId,ImageNames.nameFor(picture.imageUri,this))
        }.filter { picturePair-> PaymentTextFormatter.isValidText(picturePair.second) }
        picturesSubject.onNext(pictureList)
    }

    /**
     * Shows the vehicle appropriate scheme for the vehicle under collision case
     */
    private fun showSchemeForVehicleType(type:VehicleType?){
        // Code 1 shows the two-wheel drawing, and codes 2 and 3 show the other drawing with a car
        // or truck background. The same codes drive isTwoWheelsVehicle and isCarOrTruck. A null
        // type or any other code leaves the current visibility and background unchanged.
        when(type?.code){
            1->{
                viewBinding.llTwoWheelsScheme.setVisibilityState(true)
                viewBinding.llOtherScheme.setVisibilityState(false)
                viewBinding.ivSchemeBackground.setImageResource(R.drawable.sketch_damage_background_bike)
            }
            2->{
                viewBinding.llTwoWheelsScheme.setVisibilityState(false)
                viewBinding.llOtherScheme.setVisibilityState(true)
                viewBinding.ivSchemeBackground.setImageResource(R.drawable.sketch_damage_background_car)
            }
            3->{
                viewBinding.llTwoWheelsScheme.setVisibilityState(false)
                viewBinding.llOtherScheme.setVisibilityState(true)
                viewBinding.ivSchemeBackground.setImageResource(R.drawable.sketch_damage_background_truck)
            }
        }
    }

    /**
     * Creates a new image file based on current date/time
     */
    @Throws(IOException::class)
    private fun createImageFile():File{
        // The pattern gives a 15-character prefix, above the 3-character minimum of
        // createTempFile. createTempFile adds its own unique part between prefix and suffix, so
        // two photos in the same second get different names.
        val timestamp=SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val file=File.createTempFile(timestamp,".png",getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        mCurrentImage=file
        return file
    }

    /**
     * Opens the phone gallery for picture selection
     */
    private fun openGallery(){
        // Without EXTRA_ALLOW_MULTIPLE a picker usually returns a single URI in data, but
        // onActivityResult also handles a clipData result.
        val intent=Intent(Intent.ACTION_GET_CONTENT)
        intent.type="image/*"
        if(intent.resolveActivity(packageManager)!=null){
            ActivityNavigator.startForResult(this,intent, CODE_GALLERY)
        }
    }

    /**
     * Launch native camera application, asking for the camera permission when needed
     */
    private fun launchCamera(){
        // Once the permission is granted, onRequestPermissionsResult calls this method again, so
        // the camera opens without a second tap.
        if(hasPermission(Manifest.permission.CAMERA)){
            val intent=Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if(intent.resolveActivity(packageManager)!=null){
                var photoFile:File?=null
                try{
                    // If the file cannot be created, nothing is launched and the user sees no
                    // message.
                    photoFile=createImageFile()
                }catch(ex:IOException){
                    return
                }
                if(photoFile!=null){
                    val photoURI=getUriForFile(photoFile,this)
                    // EXTRA_OUTPUT makes the camera write the full image to mCurrentImage rather
                    // than returning a thumbnail.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,photoURI)
                    ActivityNavigator.startForResult(this,intent,
                                                     CODE_CAMERA
                    )
                }
            }
        }else{
            // The rationale dialog shows first, and its OK callback requests the permission.
            // Otherwise the permission is requested at once.
            if(ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA)){
                VVAlertDialog().createDialog(this,getString(R.string.information),
                                             getString(R.string.permission_camera_rationale_info),
                                             getString(R.string.ok)){
                    ActivityCompat.requestPermissions(this,arrayOf(Manifest.permission.CAMERA),
                                                      CAMERA_PERM_REQ_CODE
                    )
                }
            }else{
                ActivityCompat.requestPermissions(this,arrayOf(Manifest.permission.CAMERA),
                                                  CAMERA_PERM_REQ_CODE
                )
            }
        }
    }

    /**
     * Enables or disables the damage scheme and pictures section; warns when no vehicle type is set
     */
    private fun setDamageSectionEnabled(enabled:Boolean){
        // Turning on damage without a vehicle type would show no drawing. The warning's OK
        // callback turns the switch back off, and the early return leaves every view as it was.
        if(enabled&&this.vehicleType==null){
            VVAlertDialog().createDialog(this,getString(R.string.warning),
                                         getString(R.string.vehicle_damage_error_vehicle_type),
                                         getString(R.string.ok)){
                viewBinding.swVehicleDamaged.setChecked(false)
            }
            return
        }
        // An identity ColorMatrix leaves the drawing's colours as they are. Saturation 0 turns it
        // grey when disabled.
        viewBinding.ivSchemeBackground.colorFilter=
                if(enabled){ColorMatrixColorFilter(ColorMatrix())}else{
                    ColorMatrixColorFilter(ColorMatrix().apply {
                        setSaturation(
                            0f
                        )
                    })
                }
        this.showSchemeForVehicleType(this.vehicleType)
        viewBinding.clSchemeDamage.setVisibilityState(enabled)
        viewBinding.tvAddPictures.setVisibilityState(enabled)
        // Disabling drops every attached picture from the adapter. They are lost from the form
        // unless the damage is re-bound.
        if(!enabled){
            pictureAdapter.clearItems()
            updatePicturesDivider()
        }
    }

    private fun isCarOrTruck()=this.vehicleType?.code==2||this.vehicleType?.code==3

    private fun isTwoWheelsVehicle()=this.vehicleType?.code==1

    private fun updatePicturesDivider(){
        // The divider under the list shows only while the adapter holds at least one picture. Call
        // this after every change to the adapter's items.
        viewBinding.vwPicturesDivider.setVisibilityState((pictureAdapter.items.isNotEmpty()))
    }

    override fun onPictureClick(image:Picture,position:Int,view:View){
        this.openImageEditor(image)
    }

    // Only Saved has an effect: the damage object changed by the save handler is returned under
    // the same extra key it arrived in. Loading and Error are ignored.
    override fun onViewStateChanged(state:VehicleDetailDamageViewState){
        when(state){
            is VehicleDetailDamageViewState.Loading->{}
            is VehicleDetailDamageViewState.Saved->{
                val intent=Intent()
                intent.putExtra(EXTRA_VEHICLE_DAMAGE,vehicleDetailDamage)
                setResult(Activity.RESULT_OK,intent)
                finishAfterTransition()
            }
            is VehicleDetailDamageViewState.Error->{}
        }
    }

    override fun onItemSwiped(viewHolder:RecyclerView.ViewHolder,position:Int){
        VVAlertDialog().createDialog(this,getString(R.string.information),
                                     getString(R.string.delete_vehicle_photo),
                                     getString(R.string.yes),getString(R.string.no)){response->
            if(response==VVAlertDialog.Response.POSITIVE){
                // The deleted id is read by position before the removal, so keep these two
                // steps in this order in mind when changing either one.
                pictureAdapter.getItem(position)?.pictureId?.let(deletedPictureSubject::onNext)
                pictureAdapter.removeItemAt(position)
                updatePicturesDivider()
            }else if(response==VVAlertDialog.Response.NEGATIVE){
                // Redrawing the row brings the swiped-away item back into view when the user
                // declines the deletion.
                pictureAdapter.notifyItemChanged(position)
            }
        }
    }

    // Results other than RESULT_OK are ignored for all three request codes.
    override fun onActivityResult(requestCode:Int,resultCode:Int,data:Intent?){
        when(requestCode){
            CODE_GALLERY->{
                if(resultCode==Activity.RESULT_OK){
                    val image=data?.data
                    val images=data?.clipData
                    if(image!=null){
                        // A single gallery pick goes to the image editor first, and the picture is
                        // added only when the editor returns.
                        this.openImageEditor(Picture(imageUri = image))
                    }else if(images!=null){
                        val uriList=ArrayList<Picture>()
                        for(index in 0 until images.itemCount){
                            val imageUri=images.getItemAt(index).uri
                            uriList+=Picture(imageUri=imageUri)
                        }
                        // Multiple picks skip the editor and are passed to setItems as a new list,
                        // each with only a URI.
                        this.pictureAdapter.setItems(uriList)
                    }
                    this.updatePicturesDivider()
                }
            }
            CODE_CAMERA->{
                if(resultCode==Activity.RESULT_OK){
                    // The captured file is wrapped in a file URI and sent to the editor, like a
                    // single gallery pick.
                    this.openImageEditor(Picture(imageUri = Uri.fromFile(mCurrentImage)))
                }
            }
            CODE_IMAGE_EDIT->{
                if(resultCode==Activity.RESULT_OK){
                    // The edited picture is matched against the adapter. A known picture is
                    // updated in place, and a new one is inserted and shows the divider.
                    val imageEdit=data?.getParcelableExtra<ImageEdit>("EXTRA_IMAGE")
                    imageEdit?.let{
                        val picture=Picture(imageEdit.imageId,imageEdit.imageUri,imageEdit.description)
                        if(this.pictureAdapter.containsPicture(picture)){
                            this.pictureAdapter.updatePicture(picture)
                        }else{
                            this.pictureAdapter.insertItem(picture)
                            this.updatePicturesDivider()
                        }
                    }?:run{
                        // An OK editor result without an ImageEdit extra opens the camera again.
                        this.launchCamera()
                    }
                }
            }
            else->super.onActivityResult(requestCode,resultCode,data)
        }
    }

    override fun onRequestPermissionsResult(requestCode:Int,permissions:Array<out String>,grantResults:IntArray){
        when(requestCode){
            CAMERA_PERM_REQ_CODE->{
                // An empty grantResults array, as after a cancelled request, counts as a denial
                // and does nothing.
                if(grantResults.isNotEmpty()&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    this.launchCamera()
                }
            }
            else->super.onRequestPermissionsResult(requestCode,permissions,grantResults)
        }
    }

    override fun onClick(v:View){
        when(v.id){
            R.id.tvAddPictures->{
                // The two buttons route to onCameraChosen and onGalleryChosen, which launch the
                // chosen source and then close the dialog.
                showTwoButtonsDialog(getString(R.string.add_picture),
                                     getString(R.string.add_picture_info),
                                     getString(R.string.camera_label),::onCameraChosen,
                                     getString(R.string.galery_label),::onGalleryChosen
                )
            }
            R.id.btnSaveDamage->{
                // The button is normally disabled when the form is invalid, and this check also
                // keeps a click on it from doing anything then.
                if(isDamageFormValid()){
                    vehicleDetailDamage.apply {
                        isSaved=true
                        isWasDamageVehicle=viewBinding.swVehicleDamaged.isSwitchChecked()
                        // Each area is ANDed with the vehicle type, so boxes from the hidden
                        // drawing are stored as false. For example, with code 2 a checked
                        // cbTwoWheelsFront saves twoWheelsFront as false.
                        otherFrontLeft=viewBinding.cbOtherFrontLeft.isChecked&&(isCarOrTruck())
                        otherFrontCenter=viewBinding.cbOtherFrontCenter.isChecked&&(isCarOrTruck())
                        otherFrontRight=viewBinding.cbOtherFrontRight.isChecked&&(isCarOrTruck())
                        otherCenter01Left=viewBinding.cbOtherCenter01Left.isChecked&&(isCarOrTruck())
                        otherCenter02Left=viewBinding.cbOtherCenter02Left.isChecked&&(isCarOrTruck())
                        otherCenterCenter=viewBinding.cbOtherCenterCenter.isChecked&&(isCarOrTruck())
                        otherCenter01Right=viewBinding.cbOtherCenter01Right.isChecked&&(isCarOrTruck())
                        otherCenter02Right=viewBinding.cbOtherCenter02Right.isChecked&&(isCarOrTruck())
                        otherRearLeft=viewBinding.cbOtherRearLeft.isChecked&&(isCarOrTruck())
                        otherRearCenter=viewBinding.cbOtherRearCenter.isChecked&&(isCarOrTruck())
                        otherRearRight=viewBinding.cbOtherRearRight.isChecked&&(isCarOrTruck())
                        twoWheelsFront=viewBinding.cbTwoWheelsFront.isChecked&&(isTwoWheelsVehicle())
                        twoWheelsCenterLeft=viewBinding.cbTwoWheelsCenterLeft.isChecked&&(isTwoWheelsVehicle())
                        twoWheelsCenterRight=viewBinding.cbTwoWheelsCenterRight.isChecked&&(isTwoWheelsVehicle())
                        twoWheelsRear=viewBinding.cbTwoWheelsRear.isChecked&&(isTwoWheelsVehicle())
                        // The adapter's current list, with edits and swipe removals, replaces the
                        // stored pictures before publishPictureSelection reads them.
                        pictures=pictureAdapter.items
                    }
                    // The activity does not finish here. It finishes only when a Saved state
                    // arrives in onViewStateChanged.
                    this.publishPictureSelection()
                }
            }
        }
    }

    // Matches the click-callback signature expected by showTwoButtonsDialog. The dialog is
    // dismissed after the camera flow has started.
    private fun onCameraChosen(dialog:DialogInterface,which:Int){
        launchCamera()
        dialog.dismiss()
    }

    // Same callback shape as onCameraChosen. If no gallery app resolves the intent, the dialog
    // simply closes.
    private fun onGalleryChosen(dialog:DialogInterface,which:Int){
        openGallery()
        dialog.dismiss()
    }


}
