/*
 * Flattens a RspFlightDReport.Item into an Android Parcel and rebuilds it from one, using
 * Parceler's IdentityCollection to track which instances have already been written or read.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and call the
 * static write or read. Other code can call write and read directly with a shared map when an Item
 * sits inside a larger parcelled graph. write emits an identity number and, the first time it sees
 * an instance, its fields. read consumes the same layout in the same order, so the two field
 * sequences must always be edited together.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Item so it can be passed anywhere the platform expects a Parcelable; getParcel hands
 * back the same wrapped reference.
 */
public  class RspFlightDReport$Item$$Parcelable implements  Parcelable ,  ParcelWrapper<RspFlightDReport.Item> {
/**
 * The instance being carried; set once by the constructor and returned unchanged by getParcel.
 */
private RspFlightDReport.Item item;
public RspFlightDReport$Item$$Parcelable(RspFlightDReport.Item item) {
this.item = item;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
// A new IdentityCollection per top-level write means identity numbers only have meaning within
// this one parcel, matching the new map that createFromParcel builds on the read side.
write(item, parcel, flags, new IdentityCollection());
}

/**
 * Static so an enclosing wrapper can pass its own identityMap; an Item referenced twice in one
 * graph is then written in full once and afterwards only as its number.
 */
public static void write(RspFlightDReport.Item item, Parcel parcel, int flags, IdentityCollection identityMap) {
// getKey returns -1 when this instance has not been put in the map yet, meaning it is being
// written for the first time in this parcel.
int identity = identityMap.getKey(item);
if (identity != -1) {
// Back-reference: only the previously assigned number is written, and read resolves that number to
// the instance it already built.
parcel.writeInt(identity);
} else {
// put registers the instance and returns its new number, which is written ahead of the fields so
// read can file the rebuilt object under it.
parcel.writeInt(identityMap.put(item));
// From here down, the field order is the wire format: read takes values back in exactly this
// sequence. Adding, removing or reordering a field needs the same change there, or every later
// value lands in the wrong field.
parcel.writeString(item.date);
parcel.writeString(item.customerChd);
parcel.writeString(item.surName);
parcel.writeString(item.deptDayWeekJalali);
parcel.writeString(item.issuanceTime);
parcel.writeString(item.type);
parcel.writeString(item.totalTax);
parcel.writeString(item.arrivalDayWeekJalali);
parcel.writeString(item.customerAdt);
parcel.writeString(item.iataCode);
parcel.writeString(item.priceClass);
parcel.writeString(item.destiAirportName);
parcel.writeString(item.issuanceDate);
parcel.writeString(item.arrivalTime);
parcel.writeString(item.deptDateJalali);
parcel.writeString(item.originCity);
parcel.writeString(item.airplaneName);
parcel.writeString(item.quantityInf);
parcel.writeString(item.airlineNameFa);
parcel.writeString(item.givenName);
parcel.writeString(item.tref);
parcel.writeString(item.recommendationId);
parcel.writeString(item.arrivalDate);
parcel.writeString(item.lastname);
parcel.writeString(item.totalAmount);
parcel.writeString(item.flightNo);
parcel.writeString(item.nationality);
parcel.writeString(item.deptPartTime);
parcel.writeString(item.name);
// The only int in the layout; read uses readInt at the matching position, and changing this to a
// string write would shift everything after it.
parcel.writeInt(item.passengerStatus);
parcel.writeString(item.code);
parcel.writeString(item.customerInf);
parcel.writeString(item.subSystem);
parcel.writeString(item.homeland);
parcel.writeString(item.deptTime);
parcel.writeString(item.destiCity);
parcel.writeString(item.eticketno);
parcel.writeString(item.pure);
parcel.writeString(item.title);
parcel.writeString(item.directId);
parcel.writeString(item.referenceId);
parcel.writeString(item.originCityAbb);
parcel.writeString(item.airlineNameEn);
parcel.writeString(item.finalAmount);
parcel.writeString(item.quantityChd);
parcel.writeString(item.arrivalDateJalali);
parcel.writeString(item.deptDayWeekGregorian);
parcel.writeString(item.email);
parcel.writeString(item.passportNo);
parcel.writeString(item.address);
parcel.writeString(item.original);
parcel.writeString(item.combinationId);
parcel.writeString(item.deptAirportName);
parcel.writeString(item.mobile);
parcel.writeString(item.fullName);
parcel.writeString(item.relationId);
parcel.writeString(item.flightType);
parcel.writeString(item.quantityAdt);
parcel.writeString(item.destiCityAbb);
parcel.writeString(item.transactionDate);
parcel.writeString(item.birthDate);
parcel.writeString(item.userId);
parcel.writeString(item.agencyName);
parcel.writeString(item.nationalId);
parcel.writeString(item.airlineAbb);
parcel.writeString(item.passengerId);
parcel.writeString(item.invoiceId);
parcel.writeString(item.passportExpireDate);
parcel.writeString(item.cancelingPenalty);
parcel.writeString(item.deptDate);
parcel.writeString(item.elapsedTime);
}
}

@Override
public int describeContents() {
// No file descriptors are written, so no content flags are reported.
return 0;
}

@Override
public RspFlightDReport.Item getParcel() {
// Returns the wrapped Item itself, which is how callers unwrap the result of createFromParcel.
return item;
}

public static final Parcelable.Creator<RspFlightDReport$Item$$Parcelable> CREATOR = new Creator<RspFlightDReport$Item$$Parcelable>() {
@Override
public RspFlightDReport$Item$$Parcelable[] newArray(int size) {
// Only allocates the array; its elements stay null until the caller fills them.
return new RspFlightDReport$Item$$Parcelable[size];
}

@Override
public RspFlightDReport$Item$$Parcelable createFromParcel(Parcel parcel) {
// Starts a fresh identity map, mirroring writeToParcel, then wraps the rebuilt Item.
return new RspFlightDReport$Item$$Parcelable(read(parcel, new IdentityCollection()));
}
};
public static RspFlightDReport.Item read(Parcel parcel, IdentityCollection identityMap) {
// Every encoded Item begins with the identity number written by write, whether a full record or
// only a back-reference follows.
int identity = parcel.readInt();
// A number already in the map marks a back-reference: no field data follows it in the parcel, so
// the earlier instance is returned.
if ( identityMap.containsKey(identity)) {
// A reserved entry is an instance whose construction started but has not finished; reaching it
// again means a cycle that cannot be resolved, so reading stops with ParcelerRuntimeException.
if ( identityMap.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return ((RspFlightDReport.Item) identityMap.get(identity));
}
RspFlightDReport.Item item;
// The instance is created and registered under a reserved slot before its fields are read, so
// nested reads that share this map can see it is already being built.
int reservation =  identityMap.reserve();
item = new RspFlightDReport.Item();
 identityMap.put(reservation, item);
String date;
// Values are read in the order write emitted them; readString returns null wherever a null string
// was written.
date = parcel.readString();
item.date = date;
String customerChd;
customerChd = parcel.readString();
item.customerChd = customerChd;
String surName;
surName = parcel.readString();
item.surName = surName;
String deptDayWeekJalali;
deptDayWeekJalali = parcel.readString();
item.deptDayWeekJalali = deptDayWeekJalali;
String issuanceTime;
issuanceTime = parcel.readString();
item.issuanceTime = issuanceTime;
String type;
type = parcel.readString();
item.type = type;
String totalTax;
totalTax = parcel.readString();
item.totalTax = totalTax;
String arrivalDayWeekJalali;
arrivalDayWeekJalali = parcel.readString();
item.arrivalDayWeekJalali = arrivalDayWeekJalali;
String customerAdt;
customerAdt = parcel.readString();
item.customerAdt = customerAdt;
String iataCode;
iataCode = parcel.readString();
item.iataCode = iataCode;
String priceClass;
priceClass = parcel.readString();
item.priceClass = priceClass;
String destiAirportName;
destiAirportName = parcel.readString();
item.destiAirportName = destiAirportName;
String issuanceDate;
issuanceDate = parcel.readString();
item.issuanceDate = issuanceDate;
String arrivalTime;
arrivalTime = parcel.readString();
item.arrivalTime = arrivalTime;
String deptDateJalali;
deptDateJalali = parcel.readString();
item.deptDateJalali = deptDateJalali;
String originCity;
originCity = parcel.readString();
item.originCity = originCity;
String airplaneName;
airplaneName = parcel.readString();
item.airplaneName = airplaneName;
String quantityInf;
quantityInf = parcel.readString();
item.quantityInf = quantityInf;
String airlineNameFa;
airlineNameFa = parcel.readString();
item.airlineNameFa = airlineNameFa;
String givenName;
givenName = parcel.readString();
item.givenName = givenName;
String tref;
tref = parcel.readString();
item.tref = tref;
String recommendationId;
recommendationId = parcel.readString();
item.recommendationId = recommendationId;
String arrivalDate;
arrivalDate = parcel.readString();
item.arrivalDate = arrivalDate;
String lastname;
lastname = parcel.readString();
item.lastname = lastname;
String totalAmount;
totalAmount = parcel.readString();
item.totalAmount = totalAmount;
String flightNo;
flightNo = parcel.readString();
item.flightNo = flightNo;
String nationality;
nationality = parcel.readString();
item.nationality = nationality;
String deptPartTime;
deptPartTime = parcel.readString();
item.deptPartTime = deptPartTime;
String name;
name = parcel.readString();
item.name = name;
int passengerStatus;
// Matches the writeInt in write, the one primitive in the layout.
passengerStatus = parcel.readInt();
item.passengerStatus = passengerStatus;
String code;
code = parcel.readString();
item.code = code;
String customerInf;
customerInf = parcel.readString();
item.customerInf = customerInf;
String subSystem;
subSystem = parcel.readString();
item.subSystem = subSystem;
String homeland;
homeland = parcel.readString();
item.homeland = homeland;
String deptTime;
deptTime = parcel.readString();
item.deptTime = deptTime;
String destiCity;
destiCity = parcel.readString();
item.destiCity = destiCity;
String eticketno;
eticketno = parcel.readString();
item.eticketno = eticketno;
String pure;
pure = parcel.readString();
item.pure = pure;
String title;
title = parcel.readString();
item.title = title;
String directId;
directId = parcel.readString();
item.directId = directId;
String referenceId;
referenceId = parcel.readString();
item.referenceId = referenceId;
String originCityAbb;
originCityAbb = parcel.readString();
item.originCityAbb = originCityAbb;
String airlineNameEn;
airlineNameEn = parcel.readString();
item.airlineNameEn = airlineNameEn;
String finalAmount;
finalAmount = parcel.readString();
item.finalAmount = finalAmount;
String quantityChd;
quantityChd = parcel.readString();
item.quantityChd = quantityChd;
String arrivalDateJalali;
arrivalDateJalali = parcel.readString();
item.arrivalDateJalali = arrivalDateJalali;
String deptDayWeekGregorian;
deptDayWeekGregorian = parcel.readString();
item.deptDayWeekGregorian = deptDayWeekGregorian;
String email;
email = parcel.readString();
item.email = email;
String passportNo;
passportNo = parcel.readString();
item.passportNo = passportNo;
String address;
address = parcel.readString();
item.address = address;
String original;
original = parcel.readString();
item.original = original;
String combinationId;
combinationId = parcel.readString();
item.combinationId = combinationId;
String deptAirportName;
deptAirportName = parcel.readString();
item.deptAirportName = deptAirportName;
String mobile;
mobile = parcel.readString();
item.mobile = mobile;
String fullName;
fullName = parcel.readString();
item.fullName = fullName;
String relationId;
relationId = parcel.readString();
item.relationId = relationId;
String flightType;
flightType = parcel.readString();
item.flightType = flightType;
String quantityAdt;
quantityAdt = parcel.readString();
item.quantityAdt = quantityAdt;
String destiCityAbb;
destiCityAbb = parcel.readString();
item.destiCityAbb = destiCityAbb;
String transactionDate;
transactionDate = parcel.readString();
item.transactionDate = transactionDate;
String birthDate;
birthDate = parcel.readString();
item.birthDate = birthDate;
String userId;
userId = parcel.readString();
item.userId = userId;
String agencyName;
agencyName = parcel.readString();
item.agencyName = agencyName;
String nationalId;
nationalId = parcel.readString();
item.nationalId = nationalId;
String airlineAbb;
airlineAbb = parcel.readString();
item.airlineAbb = airlineAbb;
String passengerId;
passengerId = parcel.readString();
item.passengerId = passengerId;
String invoiceId;
invoiceId = parcel.readString();
item.invoiceId = invoiceId;
String passportExpireDate;
passportExpireDate = parcel.readString();
item.passportExpireDate = passportExpireDate;
String cancelingPenalty;
cancelingPenalty = parcel.readString();
item.cancelingPenalty = cancelingPenalty;
String deptDate;
deptDate = parcel.readString();
item.deptDate = deptDate;
String elapsedTime;
elapsedTime = parcel.readString();
item.elapsedTime = elapsedTime;
 // Files the finished instance under the number read from the parcel, so later back-references
 // carrying that number resolve to this same object.
 identityMap.put(identity, item);
return item;
}
}
