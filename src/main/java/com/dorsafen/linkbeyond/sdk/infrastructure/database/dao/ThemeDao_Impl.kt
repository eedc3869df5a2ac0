/*
 * Stores and loads one theme record per id in the ThemeRoomEntity table through Room. Its nested
 * account, color, font, icon and vehicle parts are flattened into 21 prefixed columns. Writes go
 * through an insert adapter built once in init, whose bind step maps each nested value to a fixed
 * parameter position. Reads prepare a SELECT, resolve each column by name and rebuild the nested
 * objects. Lists and display permissions travel as text through three converter instances held in
 * fields and shared by insert and get. A nested part whose columns are all NULL is read back as
 * null rather than as an object of nulls, so an empty part does not round-trip to the same shape.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBDisplayPermission
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.CurrencyRoomEntityListTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.LBDisplayPermissionTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.ThemeIconPropertyRoomEntityListTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ColorRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.CurrencyRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FontRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeAccountRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeColorRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeIconPropertyRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeIconRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeVehicleRoomEntity
import kotlin.reflect.KClass

/**
 * Implements ThemeDao over the ThemeRoomEntity table. One instance keeps the database, the insert
 * adapter and the three converters for its lifetime and reuses them on every call.
 */
@Suppress("SUSPICIOUS_VARARG_USAGE", "REDUNDANT_NULLABLE")
public class ThemeDao_Impl(
  __db: RoomDatabase,
) : ThemeDao {
  /**
   * Database whose connections every method borrows through performSuspending. It is assigned in
   * init from the constructor argument of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE statement text and the code that binds a ThemeRoomEntity into it;
   * insert delegates all its work to it.
   */
  private val __insertAdapterOfThemeRoomEntity: EntityInsertAdapter<ThemeRoomEntity>

  /**
   * Turns the currency list into the text stored in column 2 and back again in get. Whatever it
   * returns for a null list or for null text is what gets stored or read.
   */
  private val __currencyRoomEntityListTypeConverter: CurrencyRoomEntityListTypeConverter =
      CurrencyRoomEntityListTypeConverter()

  /**
   * Shared by the account display (column 4) and the vehicle display (column 19), so both
   * permissions are stored in the same text form.
   */
  private val __lBDisplayPermissionTypeConverter: LBDisplayPermissionTypeConverter =
      LBDisplayPermissionTypeConverter()

  /**
   * Turns the icon property list into the text stored in column 18 and parses it back in get.
   */
  private val __themeIconPropertyRoomEntityListTypeConverter: ThemeIconPropertyRoomEntityListTypeConverter =
      ThemeIconPropertyRoomEntityListTypeConverter()
  /**
   * Property initializers above run before this block, so the converters exist by the time the
   * adapter's bind uses them.
   */
  init {
    this.__db = __db
    // Built once and kept in a field, so every insert reuses the same query text and binding code.
    this.__insertAdapterOfThemeRoomEntity = object : EntityInsertAdapter<ThemeRoomEntity>() {
      // A row that conflicts on a key or unique constraint is replaced instead of failing the
      // insert. The column order here fixes the parameter numbers used in bind: id 1, currency
      // list 2, skin 3, account 4–5, the six colors 6–11, fonts 12–13, icons 14–18 and vehicle
      // 19–21. Adding or moving a column means renumbering every bind call after it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ThemeRoomEntity` (`id`,`currencyList`,`skin`,`themeAccount_display`,`themeAccount_imageHomeUrl`,`themeColor_primary_main`,`themeColor_primary_contrast`,`themeColor_secondary_main`,`themeColor_secondary_contrast`,`themeColor_disable_main`,`themeColor_disable_contrast`,`font_primary`,`font_secondary`,`themeIcon_clockUrl`,`themeIcon_assistanceUrl`,`themeIcon_contactsUrl`,`themeIcon_definitionsUrl`,`themeIcon_propertyList`,`themeVehicle_display`,`themeVehicle_imageHomeUrl`,`themeVehicle_input`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills all 21 parameters for one entity, so every parameter is bound on every call. Each
      // nested part is flattened under a name prefix. When the part itself is null, every one of
      // its parameters gets NULL.
      protected override fun bind(statement: SQLiteStatement, entity: ThemeRoomEntity) {
        // Bound directly with no NULL branch; this is the value get later matches on.
        statement.bindText(1, entity.id)
        val _tmpCurrencyList: List<CurrencyRoomEntity>? = entity.currencyList
        // The converter's result decides between NULL and text, so a null list becomes NULL only
        // if the converter returns null for it.
        val _tmpCurrencyListString: String? = __currencyRoomEntityListTypeConverter.convertFrom(_tmpCurrencyList)
        if (_tmpCurrencyListString == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCurrencyListString)
        }
        val _tmpSkin: String? = entity.skin
        if (_tmpSkin == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSkin)
        }
        // Example: account = null binds NULL to 4 and 5. An account with display = null and
        // imageHomeUrl = null binds the same two NULLs, so get returns account = null in both
        // cases.
        val _tmpAccount: ThemeAccountRoomEntity? = entity.account
        if (_tmpAccount != null) {
          val _tmpDisplay: LBDisplayPermission? = _tmpAccount.display
          val _tmpDisplayString: String? = __lBDisplayPermissionTypeConverter.convertFrom(_tmpDisplay)
          if (_tmpDisplayString == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpDisplayString)
          }
          val _tmpImageHomeUrl: String? = _tmpAccount.imageHomeUrl
          if (_tmpImageHomeUrl == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpImageHomeUrl)
          }
        } else {
          statement.bindNull(4)
          statement.bindNull(5)
        }
        // Colors nest two levels. A null color sets all of 6–11 to NULL, while a null primary,
        // secondary or disable entry sets only its own main/contrast pair. The values are stored
        // as integers.
        val _tmpColor: ThemeColorRoomEntity? = entity.color
        if (_tmpColor != null) {
          val _tmpPrimaryColor: ColorRoomEntity? = _tmpColor.primaryColor
          if (_tmpPrimaryColor != null) {
            val _tmpMain: Long? = _tmpPrimaryColor.main
            if (_tmpMain == null) {
              statement.bindNull(6)
            } else {
              statement.bindLong(6, _tmpMain)
            }
            val _tmpContrast: Long? = _tmpPrimaryColor.contrast
            if (_tmpContrast == null) {
              statement.bindNull(7)
            } else {
              statement.bindLong(7, _tmpContrast)
            }
          } else {
            statement.bindNull(6)
            statement.bindNull(7)
          }
          val _tmpSecondaryColor: ColorRoomEntity? = _tmpColor.secondaryColor
          if (_tmpSecondaryColor != null) {
            val _tmpMain_1: Long? = _tmpSecondaryColor.main
            if (_tmpMain_1 == null) {
              statement.bindNull(8)
            } else {
              statement.bindLong(8, _tmpMain_1)
            }
            val _tmpContrast_1: Long? = _tmpSecondaryColor.contrast
            if (_tmpContrast_1 == null) {
              statement.bindNull(9)
            } else {
              statement.bindLong(9, _tmpContrast_1)
            }
          } else {
            statement.bindNull(8)
            statement.bindNull(9)
          }
          val _tmpDisableColor: ColorRoomEntity? = _tmpColor.disableColor
          if (_tmpDisableColor != null) {
            val _tmpMain_2: Long? = _tmpDisableColor.main
            if (_tmpMain_2 == null) {
              statement.bindNull(10)
            } else {
              statement.bindLong(10, _tmpMain_2)
            }
            val _tmpContrast_2: Long? = _tmpDisableColor.contrast
            if (_tmpContrast_2 == null) {
              statement.bindNull(11)
            } else {
              statement.bindLong(11, _tmpContrast_2)
            }
          } else {
            statement.bindNull(10)
            statement.bindNull(11)
          }
        } else {
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
        }
        // A null font sets both 12 and 13 to NULL, the same state as a font whose two names are
        // null.
        val _tmpFont: FontRoomEntity? = entity.font
        if (_tmpFont != null) {
          val _tmpPrimary: String? = _tmpFont.primary
          if (_tmpPrimary == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpPrimary)
          }
          val _tmpSecondary: String? = _tmpFont.secondary
          if (_tmpSecondary == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpSecondary)
          }
        } else {
          statement.bindNull(12)
          statement.bindNull(13)
        }
        val _tmpIcons: ThemeIconRoomEntity? = entity.icons
        if (_tmpIcons != null) {
          val _tmpClockUrl: String? = _tmpIcons.clockUrl
          if (_tmpClockUrl == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpClockUrl)
          }
          val _tmpAssistanceUrl: String? = _tmpIcons.assistanceUrl
          if (_tmpAssistanceUrl == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpAssistanceUrl)
          }
          val _tmpContactsUrl: String? = _tmpIcons.contactsUrl
          if (_tmpContactsUrl == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpContactsUrl)
          }
          val _tmpDefinitionsUrl: String? = _tmpIcons.definitionsUrl
          if (_tmpDefinitionsUrl == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpDefinitionsUrl)
          }
          val _tmpPropertyList: List<ThemeIconPropertyRoomEntity>? = _tmpIcons.propertyList
          // Converted like the currency list: the result is NULL only if the converter returns
          // null.
          val _tmpPropertyListString: String? = __themeIconPropertyRoomEntityListTypeConverter.convertFrom(_tmpPropertyList)
          if (_tmpPropertyListString == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpPropertyListString)
          }
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
        }
        // The vehicle display uses the same converter as the account display.
        val _tmpVehicle: ThemeVehicleRoomEntity? = entity.vehicle
        if (_tmpVehicle != null) {
          val _tmpDisplay_1: LBDisplayPermission? = _tmpVehicle.display
          val _tmpVehicleDisplayString: String? = __lBDisplayPermissionTypeConverter.convertFrom(_tmpDisplay_1)
          if (_tmpVehicleDisplayString == null) {
            statement.bindNull(19)
          } else {
            statement.bindText(19, _tmpVehicleDisplayString)
          }
          val _tmpImageHomeUrl_1: String? = _tmpVehicle.imageHomeUrl
          if (_tmpImageHomeUrl_1 == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpImageHomeUrl_1)
          }
          val _tmpInput: Boolean? = _tmpVehicle.input
          // true is stored as 1 and false as 0. A null input stays NULL rather than defaulting to
          // false.
          val _tmpInputInt: Int? = _tmpInput?.let { _input -> if (_input) 1 else 0 }
          if (_tmpInputInt == null) {
            statement.bindNull(21)
          } else {
            statement.bindLong(21, _tmpInputInt.toLong())
          }
        } else {
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction. Through the adapter's OR REPLACE, saving an id that
   * already exists overwrites the whole row, including setting to NULL any column the new entity
   * leaves empty.
   */
  public override suspend fun insert(themeRoomEntity: ThemeRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfThemeRoomEntity.insert(_connection, themeRoomEntity)
  }

  /**
   * Loads one theme by id, or returns null when no row matches. It resolves all 21 column
   * positions by name, steps once, and rebuilds each nested part only if at least one of its
   * columns is non-NULL.
   */
  public override suspend fun get(id: String): ThemeRoomEntity? {
    // SQLite matches table names regardless of case, so themeRoomEntity reaches the
    // ThemeRoomEntity table written by insert.
    val _sql: String = "SELECT * FROM themeRoomEntity WHERE id = ?"
    // Read-only call outside a transaction; the statement is prepared on the borrowed connection
    // and closed before the block returns.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        // The only parameter is the id in the WHERE clause.
        _stmt.bindText(_argIndex, id)
        // Positions are looked up by name because SELECT * leaves column order to the table
        // definition. A missing column makes this throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCurrencyList: Int = getColumnIndexOrThrow(_stmt, "currencyList")
        val _columnIndexOfSkin: Int = getColumnIndexOrThrow(_stmt, "skin")
        val _columnIndexOfAccountDisplay: Int = getColumnIndexOrThrow(_stmt, "themeAccount_display")
        val _columnIndexOfAccountImageHomeUrl: Int = getColumnIndexOrThrow(_stmt,
            "themeAccount_imageHomeUrl")
        val _columnIndexOfColorPrimaryColorMain: Int = getColumnIndexOrThrow(_stmt,
            "themeColor_primary_main")
        val _columnIndexOfColorPrimaryColorContrast: Int = getColumnIndexOrThrow(_stmt,
            "themeColor_primary_contrast")
        val _columnIndexOfColorSecondaryColorMain: Int = getColumnIndexOrThrow(_stmt,
            "themeColor_secondary_main")
        val _columnIndexOfColorSecondaryColorContrast: Int = getColumnIndexOrThrow(_stmt,
            "themeColor_secondary_contrast")
        val _columnIndexOfColorDisableColorMain: Int = getColumnIndexOrThrow(_stmt,
            "themeColor_disable_main")
        val _columnIndexOfColorDisableColorContrast: Int = getColumnIndexOrThrow(_stmt,
            "themeColor_disable_contrast")
        val _columnIndexOfFontPrimary: Int = getColumnIndexOrThrow(_stmt, "font_primary")
        val _columnIndexOfFontSecondary: Int = getColumnIndexOrThrow(_stmt, "font_secondary")
        val _columnIndexOfIconsClockUrl: Int = getColumnIndexOrThrow(_stmt, "themeIcon_clockUrl")
        val _columnIndexOfIconsAssistanceUrl: Int = getColumnIndexOrThrow(_stmt,
            "themeIcon_assistanceUrl")
        val _columnIndexOfIconsContactsUrl: Int = getColumnIndexOrThrow(_stmt,
            "themeIcon_contactsUrl")
        val _columnIndexOfIconsDefinitionsUrl: Int = getColumnIndexOrThrow(_stmt,
            "themeIcon_definitionsUrl")
        val _columnIndexOfIconsPropertyList: Int = getColumnIndexOrThrow(_stmt,
            "themeIcon_propertyList")
        val _columnIndexOfVehicleDisplay: Int = getColumnIndexOrThrow(_stmt, "themeVehicle_display")
        val _columnIndexOfVehicleImageHomeUrl: Int = getColumnIndexOrThrow(_stmt,
            "themeVehicle_imageHomeUrl")
        val _columnIndexOfVehicleInput: Int = getColumnIndexOrThrow(_stmt, "themeVehicle_input")
        // Only the row returned by one step is mapped, and any further rows are ignored. When step
        // finds no row the result is null.
        val _result: ThemeRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          // Read with no isNull check, matching insert, which always binds text for id.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCurrencyList: List<CurrencyRoomEntity>?
          val _tmpCurrencyListString: String?
          if (_stmt.isNull(_columnIndexOfCurrencyList)) {
            _tmpCurrencyListString = null
          } else {
            _tmpCurrencyListString = _stmt.getText(_columnIndexOfCurrencyList)
          }
          // The converter is called even when the column is NULL, so it alone decides whether a
          // stored NULL becomes null or some other list.
          _tmpCurrencyList = __currencyRoomEntityListTypeConverter.convertTo(_tmpCurrencyListString)
          val _tmpSkin: String?
          if (_stmt.isNull(_columnIndexOfSkin)) {
            _tmpSkin = null
          } else {
            _tmpSkin = _stmt.getText(_columnIndexOfSkin)
          }
          // An account is built only if its display or its image URL column is non-NULL. Example:
          // display NULL with a stored URL gives an account whose display is convertTo(null) and
          // whose URL is that text.
          val _tmpAccount: ThemeAccountRoomEntity?
          if (_stmt.isNull(_columnIndexOfAccountDisplay) && _stmt.isNull(_columnIndexOfAccountImageHomeUrl)) {
            _tmpAccount = null
          } else {
            val _tmpDisplay: LBDisplayPermission?
            val _tmpDisplayString: String?
            if (_stmt.isNull(_columnIndexOfAccountDisplay)) {
              _tmpDisplayString = null
            } else {
              _tmpDisplayString = _stmt.getText(_columnIndexOfAccountDisplay)
            }
            _tmpDisplay = __lBDisplayPermissionTypeConverter.convertTo(_tmpDisplayString)
            val _tmpImageHomeUrl: String?
            if (_stmt.isNull(_columnIndexOfAccountImageHomeUrl)) {
              _tmpImageHomeUrl = null
            } else {
              _tmpImageHomeUrl = _stmt.getText(_columnIndexOfAccountImageHomeUrl)
            }
            _tmpAccount = ThemeAccountRoomEntity(display = _tmpDisplay,
                imageHomeUrl = _tmpImageHomeUrl)
          }
          // Color is null only when all six color columns are NULL; otherwise each of the three
          // pairs is checked on its own. Example: if only themeColor_secondary_main holds 5, the
          // color has null primary and disable entries and a secondary with main 5 and contrast
          // null.
          val _tmpColor: ThemeColorRoomEntity?
          if (_stmt.isNull(_columnIndexOfColorPrimaryColorMain)
              && _stmt.isNull(_columnIndexOfColorPrimaryColorContrast)
              && _stmt.isNull(_columnIndexOfColorSecondaryColorMain)
              && _stmt.isNull(_columnIndexOfColorSecondaryColorContrast)
              && _stmt.isNull(_columnIndexOfColorDisableColorMain)
              && _stmt.isNull(_columnIndexOfColorDisableColorContrast)) {
            _tmpColor = null
          } else {
            val _tmpPrimaryColor: ColorRoomEntity?
            if (_stmt.isNull(_columnIndexOfColorPrimaryColorMain) && _stmt.isNull(_columnIndexOfColorPrimaryColorContrast)) {
              _tmpPrimaryColor = null
            } else {
              val _tmpMain: Long?
              if (_stmt.isNull(_columnIndexOfColorPrimaryColorMain)) {
                _tmpMain = null
              } else {
                _tmpMain = _stmt.getLong(_columnIndexOfColorPrimaryColorMain)
              }
              val _tmpContrast: Long?
              if (_stmt.isNull(_columnIndexOfColorPrimaryColorContrast)) {
                _tmpContrast = null
              } else {
                _tmpContrast = _stmt.getLong(_columnIndexOfColorPrimaryColorContrast)
              }
              // Either field may still be null here, because only one of the pair has to be
              // non-NULL to reach this branch.
              _tmpPrimaryColor = com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ColorRoomEntity(main
                  = _tmpMain, contrast = _tmpContrast)
            }
            val _tmpSecondaryColor: ColorRoomEntity?
            if (_stmt.isNull(_columnIndexOfColorSecondaryColorMain) && _stmt.isNull(_columnIndexOfColorSecondaryColorContrast)) {
              _tmpSecondaryColor = null
            } else {
              val _tmpMain_1: Long?
              if (_stmt.isNull(_columnIndexOfColorSecondaryColorMain)) {
                _tmpMain_1 = null
              } else {
                _tmpMain_1 = _stmt.getLong(_columnIndexOfColorSecondaryColorMain)
              }
              val _tmpContrast_1: Long?
              if (_stmt.isNull(_columnIndexOfColorSecondaryColorContrast)) {
                _tmpContrast_1 = null
              } else {
                _tmpContrast_1 = _stmt.getLong(_columnIndexOfColorSecondaryColorContrast)
              }
              _tmpSecondaryColor = com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ColorRoomEntity(main
                  = _tmpMain_1, contrast = _tmpContrast_1)
            }
            val _tmpDisableColor: ColorRoomEntity?
            if (_stmt.isNull(_columnIndexOfColorDisableColorMain) && _stmt.isNull(_columnIndexOfColorDisableColorContrast)) {
              _tmpDisableColor = null
            } else {
              val _tmpMain_2: Long?
              if (_stmt.isNull(_columnIndexOfColorDisableColorMain)) {
                _tmpMain_2 = null
              } else {
                _tmpMain_2 = _stmt.getLong(_columnIndexOfColorDisableColorMain)
              }
              val _tmpContrast_2: Long?
              if (_stmt.isNull(_columnIndexOfColorDisableColorContrast)) {
                _tmpContrast_2 = null
              } else {
                _tmpContrast_2 = _stmt.getLong(_columnIndexOfColorDisableColorContrast)
              }
              _tmpDisableColor = com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ColorRoomEntity(main
                  = _tmpMain_2, contrast = _tmpContrast_2)
            }
            _tmpColor = com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeColorRoomEntity(primaryColor
                = _tmpPrimaryColor, secondaryColor = _tmpSecondaryColor, disableColor =
                _tmpDisableColor)
          }
          // Font is null only when both font columns are NULL, the reverse of the two-NULL write
          // in bind.
          val _tmpFont: FontRoomEntity?
          if (_stmt.isNull(_columnIndexOfFontPrimary) && _stmt.isNull(_columnIndexOfFontSecondary)) {
            _tmpFont = null
          } else {
            val _tmpPrimary: String?
            if (_stmt.isNull(_columnIndexOfFontPrimary)) {
              _tmpPrimary = null
            } else {
              _tmpPrimary = _stmt.getText(_columnIndexOfFontPrimary)
            }
            val _tmpSecondary: String?
            if (_stmt.isNull(_columnIndexOfFontSecondary)) {
              _tmpSecondary = null
            } else {
              _tmpSecondary = _stmt.getText(_columnIndexOfFontSecondary)
            }
            _tmpFont = FontRoomEntity(primary = _tmpPrimary, secondary = _tmpSecondary)
          }
          // Icons are rebuilt when any of the five icon columns is non-NULL. The property list
          // column counts too, so stored property text alone is enough to give a non-null icons
          // object.
          val _tmpIcons: ThemeIconRoomEntity?
          if (_stmt.isNull(_columnIndexOfIconsClockUrl) && _stmt.isNull(_columnIndexOfIconsAssistanceUrl)
              && _stmt.isNull(_columnIndexOfIconsContactsUrl) &&
              _stmt.isNull(_columnIndexOfIconsDefinitionsUrl) && _stmt.isNull(_columnIndexOfIconsPropertyList)) {
            _tmpIcons = null
          } else {
            val _tmpClockUrl: String?
            if (_stmt.isNull(_columnIndexOfIconsClockUrl)) {
              _tmpClockUrl = null
            } else {
              _tmpClockUrl = _stmt.getText(_columnIndexOfIconsClockUrl)
            }
            val _tmpAssistanceUrl: String?
            if (_stmt.isNull(_columnIndexOfIconsAssistanceUrl)) {
              _tmpAssistanceUrl = null
            } else {
              _tmpAssistanceUrl = _stmt.getText(_columnIndexOfIconsAssistanceUrl)
            }
            val _tmpContactsUrl: String?
            if (_stmt.isNull(_columnIndexOfIconsContactsUrl)) {
              _tmpContactsUrl = null
            } else {
              _tmpContactsUrl = _stmt.getText(_columnIndexOfIconsContactsUrl)
            }
            val _tmpDefinitionsUrl: String?
            if (_stmt.isNull(_columnIndexOfIconsDefinitionsUrl)) {
              _tmpDefinitionsUrl = null
            } else {
              _tmpDefinitionsUrl = _stmt.getText(_columnIndexOfIconsDefinitionsUrl)
            }
            val _tmpPropertyList: List<ThemeIconPropertyRoomEntity>?
            val _tmpPropertyListString: String?
            if (_stmt.isNull(_columnIndexOfIconsPropertyList)) {
              _tmpPropertyListString = null
            } else {
              _tmpPropertyListString = _stmt.getText(_columnIndexOfIconsPropertyList)
            }
            // As with the currency list, the converter also receives null when the column is NULL.
            _tmpPropertyList = __themeIconPropertyRoomEntityListTypeConverter.convertTo(_tmpPropertyListString)
            _tmpIcons = ThemeIconRoomEntity(clockUrl = _tmpClockUrl, assistanceUrl =
                _tmpAssistanceUrl, contactsUrl = _tmpContactsUrl, definitionsUrl =
                _tmpDefinitionsUrl, propertyList = _tmpPropertyList)
          }
          // Vehicle is null only if display, image URL and input are all NULL.
          val _tmpVehicle: ThemeVehicleRoomEntity?
          if (_stmt.isNull(_columnIndexOfVehicleDisplay) && _stmt.isNull(_columnIndexOfVehicleImageHomeUrl)
              && _stmt.isNull(_columnIndexOfVehicleInput)) {
            _tmpVehicle = null
          } else {
            val _tmpDisplay_1: LBDisplayPermission?
            val _tmpVehicleDisplayString: String?
            if (_stmt.isNull(_columnIndexOfVehicleDisplay)) {
              _tmpVehicleDisplayString = null
            } else {
              _tmpVehicleDisplayString = _stmt.getText(_columnIndexOfVehicleDisplay)
            }
            _tmpDisplay_1 = __lBDisplayPermissionTypeConverter.convertTo(_tmpVehicleDisplayString)
            val _tmpImageHomeUrl_1: String?
            if (_stmt.isNull(_columnIndexOfVehicleImageHomeUrl)) {
              _tmpImageHomeUrl_1 = null
            } else {
              _tmpImageHomeUrl_1 = _stmt.getText(_columnIndexOfVehicleImageHomeUrl)
            }
            val _tmpInput: Boolean?
            val _tmpInputInt: Int?
            if (_stmt.isNull(_columnIndexOfVehicleInput)) {
              _tmpInputInt = null
            } else {
              // The stored integer is narrowed to Int before it is tested against zero.
              _tmpInputInt = _stmt.getLong(_columnIndexOfVehicleInput).toInt()
            }
            // Any non-zero value reads back as true and 0 as false, the inverse of the 1/0 mapping
            // in bind. NULL stays null.
            _tmpInput = _tmpInputInt?.let { _tmpInputInt != 0 }
            _tmpVehicle = ThemeVehicleRoomEntity(display = _tmpDisplay_1, imageHomeUrl =
                _tmpImageHomeUrl_1, input = _tmpInput)
          }
          // Assembles the entity from the parts decoded above. Parts whose columns were all NULL
          // are passed as null.
          _result = ThemeRoomEntity(id = _tmpId, account = _tmpAccount, color = _tmpColor,
              currencyList = _tmpCurrencyList, font = _tmpFont, icons = _tmpIcons, skin = _tmpSkin,
              vehicle = _tmpVehicle)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even if a column lookup, a converter
        // or a getter throws.
        _stmt.close()
      }
    }
  }

  /**
   * Empties the theme table in a write transaction. Afterwards get returns null for every id until
   * insert is called again.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM themeRoomEntity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE; it yields no rows, so the step result is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no converter classes to be supplied from outside; the three this class uses are
     * constructed in its own fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
