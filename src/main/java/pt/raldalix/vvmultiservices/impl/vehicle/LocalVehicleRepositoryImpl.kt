/*
 * Keeps vehicles, vehicle brands and tag lookups in the local Database, converting between domain
 * entities and the stored *Realm classes through the mappers. Each save first deletes the whole
 * stored set of that type and then writes the new data, so the stored data is always replaced,
 * never merged. Vehicle order survives storage through an index field that is written on save and
 * sorted on read. Plate formats are a fixed list that is not read from the database.
 */
package pt.raldalix.vvmultiservices.impl.vehicle

import ar.LocalVehicleRepository
import br.PlateFormats
import pg.Completable
import pg.Single
import pt.raldalix.domain.deprecated.repositories.vehicle.model.DeprecatedVehicleEntity
import pt.raldalix.domain.interactors.vehicle_identifier.enums.VehicleIdentifierType
import pt.raldalix.domain.repositories.vehicle.model.DeprecatedVehicleBrandEntity
import pt.raldalix.domain.repositories.vehicle.model.DeprecatedVehicleModelEntity
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleBrandRealm
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleRealm
import pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm
import pv.DeprecatedTagLookupsMapper
import pv.DeprecatedVehicleBrandMapper
import pv.DeprecatedVehicleMapper
import wr.Database
import zl.DeprecatedTagLookupsResponseEntity

class LocalVehicleRepositoryImpl(private val database: Database) : LocalVehicleRepository {

	/**
	 * The delete runs before the save, so getVehicleLookups reads only the record written here.
	 */
	override fun saveVehicleLookups2(
		deprecatedTagLookupsResponseEntity: DeprecatedTagLookupsResponseEntity
	): Completable =
		deleteVehicleLookups2().andThen(
			database.saveItem(DeprecatedTagLookupsMapper.toRealm(deprecatedTagLookupsResponseEntity))
		)

	// Vehicles are returned in the order they were saved
	override fun getVehicleList(): Single<List<DeprecatedVehicleEntity>> =
		database.getList(DeprecatedVehicleRealm::class.java).map { list ->
			list.sortedBy { it.index }.map { DeprecatedVehicleMapper.toEntity(it) }
		}

	/**
	 * The query matches brands on the "id" field. list.first() throws if no brand has that id, so
	 * the Single errors instead of emitting an empty list.
	 */
	override fun getModelsByBrandId(brandId: Int): Single<List<DeprecatedVehicleModelEntity>> =
		database.query(DeprecatedVehicleBrandRealm::class.java).flatMap { query ->
			database.queryList(query.equalTo("id", brandId))
		}.map { list -> DeprecatedVehicleBrandMapper.toEntity(list.first()).models }

	/**
	 * The query matches the stored "IAI" field against the given value.
	 */
	override fun getVehicleByIAI(iai: Long): Single<DeprecatedVehicleEntity> =
		database.query(DeprecatedVehicleRealm::class.java).flatMap { query ->
			database.queryItem(query.equalTo("IAI", iai))
		}.map { DeprecatedVehicleMapper.toEntity(it) }

	/**
	 * Treats a null list the same as an empty one.
	 */
	override fun isVehicleBrandsEmpty(): Single<Boolean> =
		database.getList(DeprecatedVehicleBrandRealm::class.java)
			.map { it.isNullOrEmpty() }

	// Each vehicle keeps its list position as index
	override fun saveVehicleList2(deprecatedVehicleEntityList: List<DeprecatedVehicleEntity>): Completable =
		deleteVehicleList2().andThen(database.saveAll(
			deprecatedVehicleEntityList.mapIndexed { index, deprecatedVehicleEntity ->
				DeprecatedVehicleMapper.toRealm(deprecatedVehicleEntity).apply { this.index = index }
			}
		))

	/**
	 * Every vehicle is mapped, and the result is true if any one of them has a type other than
	 * VEHICLE_WITHOUT_IDENTIFIER. An empty store gives false.
	 */
	override fun hasIdentifiers(): Single<Boolean> = database.getList(DeprecatedVehicleRealm::class.java)
		.map { list ->
			var hasIdentifiers = false
			list.forEach {
				if (DeprecatedVehicleMapper.toEntity(
						it
					).vehicleIdentifierType != VehicleIdentifierType.VEHICLE_WITHOUT_IDENTIFIER
				) {
					hasIdentifiers = true
				}
			}
			hasIdentifiers
		}

	/**
	 * Saving an empty list leaves no brands, which isVehicleBrandsEmpty then reports as true.
	 */
	override fun saveVehicleBrands(deprecatedVehicleBrandEntityList: List<DeprecatedVehicleBrandEntity>): Completable {
		val deleteBrands = database.deleteAll(DeprecatedVehicleBrandRealm::class.java)
		val vehicleBrands =
			deprecatedVehicleBrandEntityList.map { DeprecatedVehicleBrandMapper.toRealm(it) }
		return deleteBrands.andThen(database.saveAll(vehicleBrands))
	}

	/**
	 * These patterns are constant and are returned without touching the database.
	 */
	override fun getPlateFormats(): Single<PlateFormats> = Single.just(
		PlateFormats(
			listOf(
				"XX-11-XX",
				"XX-88-XX",
				"PP-11-XX",
				"MM-11-XX",
				"ZZ-11-XX"
			)
		)
	)

	/**
	 * Reads the single lookups record that saveVehicleLookups2 keeps.
	 */
	override fun getVehicleLookups(): Single<DeprecatedTagLookupsResponseEntity> =
		database.getItem(DeprecatedTagLookupsRealm::class.java)
			.map { DeprecatedTagLookupsMapper.toEntity(it) }

	override fun getVehicleBrands(): Single<List<DeprecatedVehicleBrandEntity>> = database.getList(DeprecatedVehicleBrandRealm::class.java)
		.map {
			it.map { realm -> DeprecatedVehicleBrandMapper.toEntity(realm) }
		}

	/**
	 * The save methods call this delete and the two below it to clear their type before writing.
	 */
	override fun deleteVehicleList2() = database.deleteAll(DeprecatedVehicleRealm::class.java)

	override fun deleteVehicleBrands() = database.deleteAll(DeprecatedVehicleBrandRealm::class.java)

	override fun deleteVehicleLookups2() = database.deleteAll(DeprecatedTagLookupsRealm::class.java)
}
