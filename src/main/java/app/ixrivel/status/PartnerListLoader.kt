/*
 * Turns the partner list into display rows: each partner's logo is fetched and paired with it,
 * rows are built, and the list is sorted by photos demanded, highest first.
 */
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
    // Each emission of getPartners yields one sorted list after every logo call completes;
    // comparing r before l sorts descending, so counts 3 and 10 give 10 then 3.
    return partnersRepository.getPartners().flatMap { partnerList ->
      Observable.fromIterable(partnerList)
        .flatMap { partner: Partner ->
          Observable.just(partner).zipWith(
            partnersRepository.getPartnerLogo(partner.imageName).toObservable(),
            BiFunction { p, l -> p to l }
          )
        }
        .map { partnerWithLogo ->
          PartnersRow(
            partnerId = partnerWithLogo.first.uuid,
            logoUrl = partnerWithLogo.second,
            numberOfPhotosDemanded = partnerWithLogo.first.numberOfPhotosInDemand,
            partnerDescription = partnerWithLogo.first.description,
            partnerName = partnerWithLogo.first.name,
            partnerUrl = partnerWithLogo.first.url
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
