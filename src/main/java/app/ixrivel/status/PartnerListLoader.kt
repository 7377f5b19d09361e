package app.ixrivel.status

import app.remote.PartnerRepository
import com.galrolin.data.models.firebase.Partner
import com.galrolin.data.models.rows.PartnersRow
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class PartnerListLoader(
  private val partnersRepository: PartnerRepository
) {

  fun loadPartners(): Observable<List<PartnersRow>> {
    return partnersRepository.getPartners().flatMap { partnerList ->
      Observable.fromIterable(partnerList)
        .flatMap { partner: Partner ->
          Observable.just(partner).zipWith(
            partnersRepository.getPartnerLogo(partner.imageName).toObservable(),
            BiFunction { p, l -> p to l }
          )
        }
        .map { pairLocationPartner ->
          PartnersRow(
            partnerId = pairLocationPartner.first.uuid,
            logoUrl = pairLocationPartner.second,
            numberOfPhotosDemanded = pairLocationPartner.first.numberOfPhotosInDemand,
            partnerDescription = pairLocationPartner.first.description,
            partnerName = pairLocationPartner.first.name,
            partnerUrl = pairLocationPartner.first.url
          )
        }
        .toList()
        .toObservable()
    }.map { list ->
      list.sortedWith(Comparator { l, r ->
        return@Comparator compareValues(
          r.numberOfPhotosDemanded.toInt(),
          l.numberOfPhotosDemanded.toInt()
        )
      })
    }
  }
}
