/*
 * Builds consumption charts and movement lists from the remote consumption repository and adds
 * icon names, secondary icon data and, for chart items, a category colour from the local services
 * repository. Each service-type id is turned into a ServiceTypeEnum and matched against the
 * locally stored service types. Toll-calculator movements take the toll service type instead. The
 * concurrent flatMap enrichment can change item order, so results are sorted again before a
 * caller-supplied Mapper converts them. The remaining public methods only map the locally stored
 * payment methods, services and statuses.
 */
package pt.raldalix.domain.interactors.consumptions

import nm.Mapper
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.domain.repositories.consumption.model.ConsumptionMovementsEntity
import yp.LocalServicesRepository

class ConsumptionInteractor(
  private val localConsumptionRepository: ro.ConsumptionRepository,
  private val consumptionRepository: ro.ConsumptionRemoteRepository,
  private val localServicesRepository: LocalServicesRepository
) {

  /**
   * Returns the first stored service type whose type equals the enum's type; if none matches,
   * first throws inside map and the Single fails.
   */
  private fun getServiceTypeEntity(serviceTypeId: Int): Single<gq.ServiceType> {
    val serviceTypeEnum = ServiceTypeEnum.fromType(serviceTypeId)
    return localServicesRepository.getServiceTypes().map { categories ->
      categories.serviceTypes.first { serviceType ->
        serviceType.type == serviceTypeEnum.type
      }
    }
  }

  /**
   * Only a TOLL_CALCULATOR id swaps the given service type for the stored TOLL type; every other
   * id keeps the one passed in.
   */
  private fun checkIfServiceOverrideNeeded(serviceType: gq.ServiceType, serviceTypeId: Int) =
    (
      if (ServiceTypeEnum.fromType(serviceTypeId) != ServiceTypeEnum.TOLL_CALCULATOR) {
        Single.just(serviceType)
      } else {
        localServicesRepository.getServiceTypeById(ServiceTypeEnum.TOLL.type)
      }
      ).map { it }

  private fun getConsumptionsChartItemListWithColors(itemList: List<so.ConsumptionChartEntity.ChartItem>): Single<List<so.ConsumptionChartEntity.ChartItem>> {
    // If the category lookup completes empty, defaultIfEmpty keeps the item with its icon fields
    // but without a colour; flatMap may emit the items in a different order from itemList.
    return Observable.fromIterable(itemList).flatMap { item ->
      getServiceTypeEntity(item.serviceTypeId)
        .flatMapObservable { serviceType ->
          item.copy(
            serviceName = serviceType.icon?.name,
            secondaryName = serviceType.secondaryIcon?.name,
            secondaryIconUrl = serviceType.secondaryIcon?.url
          ).let { itemWithIcon ->
            localServicesRepository.getCategoryById(serviceType.categoryId!!)
              .map { itemWithIcon.copy(color = it.color) }
              .toObservable()
              .defaultIfEmpty(itemWithIcon)
          }
        }
    }
      .toList()
  }

  private fun getConsumptionsItemList(
    fromDate: Long,
    untilDate: Long,
    filterLastEntries: Int?
  ): Single<List<so.ConsumptionChartEntity>> {
    // filterLastEntries is passed on unchanged; getConsumptionsChart always passes null.
    return consumptionRepository.getConsumptionsItems(fromDate, untilDate, filterLastEntries)
      .flatMap { items ->
        Observable.fromIterable(items).flatMap { item ->
          getConsumptionsChartItemListWithColors(item.items).toObservable().map {
            // Each chart keeps its own fields and only its item list is replaced by the enriched
            // one.
            item.copy(items = it)
          }
        }.toList().map { copyItems ->
          val orderByPriorityKeys = items.map { it.name.orEmpty() }
            .withIndex().associate { it.value to it.index }

          // Restores the repository order by each chart's index in the original list, keyed by
          // name with null read as empty; a repeated name keeps its last index. For example,
          // charts A and B arriving as B, A get keys 1 and 0 and come out as A, B.
          copyItems.sortedWith(kotlin.Comparator { a, b ->
            compareValues(orderByPriorityKeys[a.name.orEmpty()], orderByPriorityKeys[b.name.orEmpty()])
          })
        }
      }
  }

  /**
   * Charts left with no items are dropped before the mapper runs.
   */
  fun <RESULT, MAPPER : Mapper<List<so.ConsumptionChartEntity>, RESULT>> getConsumptionsChart(
    mapper: MAPPER,
    fromDate: Long,
    untilDate: Long
  ): Single<RESULT> = getConsumptionsItemList(fromDate, untilDate, null)
    .map { mapper.map(it.filter { item -> item.items.isNotEmpty() }) }

  fun <RESULT, MAPPER : Mapper<ConsumptionMovementsEntity, RESULT>> getConsumptionsList(
    mapper: MAPPER,
    deprecatedTransactionSearchRequestEntity: pl.DeprecatedTransactionSearchRequestEntity
  ): Single<RESULT> {
    // Enriched movements are sorted by sortKey, highest first, so keys 5, 9, 2 come out as 9, 5,
    // 2.
    return consumptionRepository.getConsumptionsMovements(deprecatedTransactionSearchRequestEntity)
      .flatMap { consumptionMovementsList ->
        Observable.fromIterable(consumptionMovementsList.items).flatMap { serviceToCheck ->
          getConsumptionsMovementsItemWithIcon(serviceToCheck).toObservable()
        }.toList().map { orderedList ->
          consumptionMovementsList.copy(
            items = (orderedList).sortedWith(kotlin.Comparator { a, b ->
              compareValues(b.sortKey, a.sortKey)
            })
          )
        }
      }.map { mapper.map(it) }
  }

  private fun getConsumptionsMovementsItemWithIcon(item: ConsumptionMovementsEntity.ItemEntity): Single<ConsumptionMovementsEntity.ItemEntity> {
    return getServiceTypeEntity(item.serviceTypeId)
      .flatMap {
        checkIfServiceOverrideNeeded(it, item.serviceTypeId)
      }.flatMap { serviceType ->
        localServicesRepository.getCategoryById(serviceType.categoryId!!).map {
          // Copies only the icon fields; if the category lookup fails, onErrorReturnItem passes
          // the original item through unchanged.
          item.copy(
            serviceName = serviceType.icon?.name,
            secondaryName = serviceType.secondaryIcon?.name,
            secondaryIconUrl = serviceType.secondaryIcon?.url
          )
        }.onErrorReturnItem(item)
      }
  }

  /**
   * Maps each stored element one by one with the given mapper and keeps the list order.
   */
  fun <MODEL, MAPPER : Mapper<so.ConsumptionModel.MethodPayment, MODEL>> getLocalMethodsPayment(mapper: MAPPER): Single<List<MODEL>> {
    return localConsumptionRepository.getMethodsPayment().map { methods ->
      methods.map { method ->
        mapper.map(method)
      }
    }
  }

  fun <MODEL, MAPPER : Mapper<so.ConsumptionModel.Service, MODEL>> getLocalServices(mapper: MAPPER): Single<List<MODEL>> {
    return localConsumptionRepository.getServices().map { services ->
      services.map { method ->
        mapper.map(method)
      }
    }
  }

  fun <MODEL, MAPPER : Mapper<so.ConsumptionModel.Status, MODEL>> getLocalStatus(mapper: MAPPER): Single<List<MODEL>> {
    return localConsumptionRepository.getStatus().map { status ->
      status.map { method ->
        mapper.map(method)
      }
    }
  }
}
