/*
 * Maps a CIP search reply from JSON onto a tree of beans that can also be passed between Android
 * components as Parcelables. Gson fills the top level with two flags, a date string and a Result.
 * The Result carries a session id and a list of Cip offers. Each Cip nests a descriptive Data
 * block and a PriceList, whose Passengers (Ir and Other groups) and Attendances hold values keyed
 * ADT, CHD and INF. Every class pairs a protected Parcel constructor with writeToParcel, and both
 * must handle the same fields in the same order, because parcelled values carry no field names.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope. The flags are boxed Booleans, so a key missing from the JSON leaves them
 * null rather than false, and callers must check for null before unboxing.
 */
public class RspCipSearch implements Parcelable {

    @SerializedName("success")
    @Expose
    private Boolean success;

    /**
     * error is mapped separately from success and this class offers no combined test. Callers
     * decide how to treat a reply where both flags are set, or neither.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;

    /**
     * Kept as the raw string from the reply; nothing here parses it.
     */
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Holds the search payload, or null when the reply has no result key.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    /**
     * Parcel and Bundle use this to rebuild instances. The platform finds it by reflection, so it
     * must stay public, static and named CREATOR.
     */
    public final static Parcelable.Creator<RspCipSearch> CREATOR = new Creator<RspCipSearch>() {
        @SuppressWarnings({
                "unchecked"
        })
        public RspCipSearch createFromParcel(Parcel in) {
            return new RspCipSearch(in);
        }

        // Only allocates an array of the requested size filled with nulls, as the Creator contract
        // requires for typed array reads.
        public RspCipSearch[] newArray(int size) {
            return (new RspCipSearch[size]);
        }

    };

    /**
     * Reads the four values in exactly the order writeToParcel writes them: success, error, date,
     * result. Adding or moving a field on only one side shifts every later value, so the casts
     * fail or the wrong data lands in a field.
     */
    protected RspCipSearch(Parcel in) {
        this.success = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.error = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.date = ((String) in.readValue((String.class.getClassLoader())));
        // Result's class loader lets readValue find the nested class and its CREATOR when it meets
        // the Parcelable tag written for result.
        this.result = ((Result) in.readValue((Result.class.getClassLoader())));
    }

    /**
     * No-argument constructor, used by Gson to create the object before it fills the fields and by
     * code that builds a reply by hand.
     */
    public RspCipSearch() {
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * writeValue tags each entry with its runtime type, so a null flag, date or result is written
     * as null and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(success);
        dest.writeValue(error);
        dest.writeValue(date);
        dest.writeValue(result);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Search payload: the server's session id and the offers found.
     */
    public static class Result implements Parcelable {

        @SerializedName("session_id")
        @Expose
        private Integer sessionId;

        /**
         * Starts as null and stays null when Gson sees no cips key. Only the Parcel constructor
         * guarantees that a list is present.
         */
        @SerializedName("cips")
        @Expose
        private List<Cip> cips = null;

        public final static Parcelable.Creator<Result> CREATOR = new Creator<Result>() {
            @SuppressWarnings({
                    "unchecked"
            })
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            public Result[] newArray(int size) {
                return (new Result[size]);
            }

        };

        /**
         * Reads sessionId first, then cips, matching writeToParcel.
         */
        protected Result(Parcel in) {
            this.sessionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
            // readList appends into an existing list, so one must be allocated first. The result
            // is a fresh ArrayList, not the list that was written.
            this.cips = new ArrayList<>();
            in.readList(this.cips, (Cip.class.getClassLoader()));
        }

        public Result() {
        }

        /**
         * Boxed, so it is null when the reply omits session_id.
         */
        public Integer getSessionId() {
            return sessionId;
        }

        public void setSessionId(Integer sessionId) {
            this.sessionId = sessionId;
        }

        /**
         * Returns the stored list itself, so changes the caller makes show up in this Result and
         * in anything parcelled from it later.
         */
        public List<Cip> getCips() {
            return cips;
        }

        /**
         * Stores the caller's list without copying it.
         */
        public void setCips(List<Cip> cips) {
            this.cips = cips;
        }

        /**
         * writeList writes each Cip with its own type tag. On the reading side, each Cip is
         * rebuilt through Cip's CREATOR, using the class loader that the constructor passes to
         * readList.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(sessionId);
            dest.writeList(cips);
        }

        public int describeContents() {
            return 0;
        }

        /**
         * One offer from the search: identifiers, display strings, a Data block and a PriceList.
         */
        public static class Cip implements Parcelable {

            @SerializedName("session")
            @Expose
            private String session;

            /**
             * The Integer ids are boxed, so any key missing from the JSON stays null. Compare them
             * with equals rather than ==, because boxed values outside the small cached range are
             * distinct objects.
             */
            @SerializedName("sub_id")
            @Expose
            private Integer subId;

            @SerializedName("cip_id")
            @Expose
            private Integer cipId;

            @SerializedName("provider_id")
            @Expose
            private Integer providerId;

            @SerializedName("name_fa")
            @Expose
            private String nameFa;

            @SerializedName("flight_type")
            @Expose
            private String flightType;

            @SerializedName("trip_type")
            @Expose
            private String tripType;

            @SerializedName("airport_code")
            @Expose
            private String airportCode;

            /**
             * data and priceList are nested Parcelables and are written inside this object's
             * parcel.
             */
            @SerializedName("data")
            @Expose
            private Data data;

            @SerializedName("price_list")
            @Expose
            private PriceList priceList;

            @SerializedName("id")
            @Expose
            private Integer id;

            @SerializedName("api_id")
            @Expose
            private Integer apiId;

            /**
             * Each nested class has its own CREATOR. readValue and readList locate it through the
             * class loader that the enclosing Parcel constructor passes in.
             */
            public final static Parcelable.Creator<Cip> CREATOR = new Creator<Cip>() {


                @SuppressWarnings({
                        "unchecked"
                })
                public Cip createFromParcel(Parcel in) {
                    return new Cip(in);
                }

                public Cip[] newArray(int size) {
                    return (new Cip[size]);
                }

            };

            /**
             * Twelve reads in declaration order, mirroring writeToParcel value for value. data and
             * priceList get their own classes' loaders so readValue can resolve their CREATORs.
             */
            protected Cip(Parcel in) {
                this.session = ((String) in.readValue((String.class.getClassLoader())));
                this.subId = ((Integer) in.readValue((Integer.class.getClassLoader())));
                this.cipId = ((Integer) in.readValue((Integer.class.getClassLoader())));
                this.providerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
                this.nameFa = ((String) in.readValue((String.class.getClassLoader())));
                this.flightType = ((String) in.readValue((String.class.getClassLoader())));
                this.tripType = ((String) in.readValue((String.class.getClassLoader())));
                this.airportCode = ((String) in.readValue((String.class.getClassLoader())));
                this.data = ((Data) in.readValue((Data.class.getClassLoader())));
                this.priceList = ((PriceList) in.readValue((PriceList.class.getClassLoader())));
                this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
                this.apiId = ((Integer) in.readValue((Integer.class.getClassLoader())));
            }

            public Cip() {
            }

            public String getSession() {
                return session;
            }

            public void setSession(String session) {
                this.session = session;
            }

            public Integer getSubId() {
                return subId;
            }

            public void setSubId(Integer subId) {
                this.subId = subId;
            }

            public Integer getCipId() {
                return cipId;
            }

            public void setCipId(Integer cipId) {
                this.cipId = cipId;
            }

            public Integer getProviderId() {
                return providerId;
            }

            public void setProviderId(Integer providerId) {
                this.providerId = providerId;
            }

            public String getNameFa() {
                return nameFa;
            }

            public void setNameFa(String nameFa) {
                this.nameFa = nameFa;
            }

            public String getFlightType() {
                return flightType;
            }

            public void setFlightType(String flightType) {
                this.flightType = flightType;
            }

            public String getTripType() {
                return tripType;
            }

            public void setTripType(String tripType) {
                this.tripType = tripType;
            }

            public String getAirportCode() {
                return airportCode;
            }

            public void setAirportCode(String airportCode) {
                this.airportCode = airportCode;
            }

            /**
             * Null when the offer has no data key.
             */
            public Data getData() {
                return data;
            }

            public void setData(Data data) {
                this.data = data;
            }

            /**
             * Null when the offer has no price_list key. Passengers and Attendances below it can
             * be null in the same way, so each level needs its own check.
             */
            public PriceList getPriceList() {
                return priceList;
            }

            public void setPriceList(PriceList priceList) {
                this.priceList = priceList;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getApiId() {
                return apiId;
            }

            public void setApiId(Integer apiId) {
                this.apiId = apiId;
            }

            /**
             * This order defines the parcel layout that the Parcel constructor reads back. Keep
             * the two methods aligned when adding or removing a field.
             */
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(session);
                dest.writeValue(subId);
                dest.writeValue(cipId);
                dest.writeValue(providerId);
                dest.writeValue(nameFa);
                dest.writeValue(flightType);
                dest.writeValue(tripType);
                dest.writeValue(airportCode);
                dest.writeValue(data);
                dest.writeValue(priceList);
                dest.writeValue(id);
                dest.writeValue(apiId);
            }

            public int describeContents() {
                return 0;
            }

            /**
             * Descriptive block of an offer: a type string, an untyped nameEn value and a list of
             * description lines.
             */
            public static class Data implements Parcelable {

                @SerializedName("type")
                @Expose
                private String type;

                /**
                 * Declared as Object, so Gson stores its generic form of whatever JSON value
                 * arrives: a string, number, boolean, map, list or null. Callers must check the
                 * runtime type before use.
                 */
                @SerializedName("name_en")
                @Expose
                private Object nameEn;

                @SerializedName("description")
                @Expose
                private List<String> description = null;

                public final static Parcelable.Creator<Data> CREATOR = new Creator<Data>() {


                    @SuppressWarnings({
                            "unchecked"
                    })
                    public Data createFromParcel(Parcel in) {
                        return new Data(in);
                    }

                    public Data[] newArray(int size) {
                        return (new Data[size]);
                    }

                };

                /**
                 * Read order is type, nameEn, description, the same as writeToParcel.
                 */
                protected Data(Parcel in) {
                    this.type = ((String) in.readValue((String.class.getClassLoader())));
                    this.nameEn = ((Object) in.readValue((Object.class.getClassLoader())));
                    // description becomes a fresh ArrayList that readList fills, so after
                    // unparcelling it is a list even when Gson had left it null.
                    this.description = new ArrayList<>();
                    in.readList(this.description, (String.class.getClassLoader()));
                }

                public Data() {
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public Object getNameEn() {
                    return nameEn;
                }

                public void setNameEn(Object nameEn) {
                    this.nameEn = nameEn;
                }

                /**
                 * Returns the stored list, which may be null for a Gson-built instance whose reply
                 * lacked description.
                 */
                public List<String> getDescription() {
                    return description;
                }

                public void setDescription(List<String> description) {
                    this.description = description;
                }

                /**
                 * type and nameEn use tagged writeValue. description uses writeList, the
                 * counterpart of readList in the constructor.
                 */
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeValue(type);
                    dest.writeValue(nameEn);
                    dest.writeList(description);
                }

                public int describeContents() {
                    return 0;
                }

            }

            /**
             * Prices and extra services of one offer. Only passengers and attendances have their
             * own types. The other entries are Object or List<Object> and hold Gson's generic form
             * of the JSON the server sends.
             */
            public static class PriceList implements Parcelable {

                @SerializedName("pets")
                @Expose
                private Object pets;

                /**
                 * suites and transfers start as null and stay null when absent from the JSON.
                 */
                @SerializedName("suites")
                @Expose
                private List<Object> suites = null;

                @SerializedName("transfers")
                @Expose
                private List<Object> transfers = null;

                @SerializedName("passengers")
                @Expose
                private Passengers passengers;

                @SerializedName("attendances")
                @Expose
                private Attendances attendances;

                @SerializedName("wheelchairs")
                @Expose
                private Object wheelchairs;

                @SerializedName("visa_services")
                @Expose
                private Object visaServices;

                public final static Parcelable.Creator<PriceList> CREATOR = new Creator<PriceList>() {


                    @SuppressWarnings({
                            "unchecked"
                    })
                    public PriceList createFromParcel(Parcel in) {
                        return new PriceList(in);
                    }

                    public PriceList[] newArray(int size) {
                        return (new PriceList[size]);
                    }

                };

                /**
                 * Seven steps in the same order writeToParcel uses: pets, suites, transfers,
                 * passengers, attendances, wheelchairs, visaServices. The two lists are filled
                 * into freshly allocated ArrayLists.
                 */
                protected PriceList(Parcel in) {
                    this.pets = ((Object) in.readValue((Object.class.getClassLoader())));
                    this.suites = new ArrayList<>();
                    in.readList(this.suites, (Object.class.getClassLoader()));
                    this.transfers = new ArrayList<>();
                    in.readList(this.transfers, (Object.class.getClassLoader()));
                    this.passengers = ((Passengers) in.readValue((Passengers.class.getClassLoader())));
                    this.attendances = ((Attendances) in.readValue((Attendances.class.getClassLoader())));
                    this.wheelchairs = ((Object) in.readValue((Object.class.getClassLoader())));
                    this.visaServices = ((Object) in.readValue((Object.class.getClassLoader())));
                }

                public PriceList() {
                }

                public Object getPets() {
                    return pets;
                }

                public void setPets(Object pets) {
                    this.pets = pets;
                }

                /**
                 * May return null for a Gson-built instance without a suites key. After
                 * unparcelling, it returns a list.
                 */
                public List<Object> getSuites() {
                    return suites;
                }

                public void setSuites(List<Object> suites) {
                    this.suites = suites;
                }

                public List<Object> getTransfers() {
                    return transfers;
                }

                public void setTransfers(List<Object> transfers) {
                    this.transfers = transfers;
                }

                /**
                 * Null when the reply has no passengers key.
                 */
                public Passengers getPassengers() {
                    return passengers;
                }

                public void setPassengers(Passengers passengers) {
                    this.passengers = passengers;
                }

                public Attendances getAttendances() {
                    return attendances;
                }

                public void setAttendances(Attendances attendances) {
                    this.attendances = attendances;
                }

                public Object getWheelchairs() {
                    return wheelchairs;
                }

                public void setWheelchairs(Object wheelchairs) {
                    this.wheelchairs = wheelchairs;
                }

                public Object getVisaServices() {
                    return visaServices;
                }

                public void setVisaServices(Object visaServices) {
                    this.visaServices = visaServices;
                }

                /**
                 * Lists go through writeList and everything else through writeValue, and the
                 * constructor uses the matching reader at each position. Changing the method on
                 * one side alone changes the bytes the other side expects.
                 */
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeValue(pets);
                    dest.writeList(suites);
                    dest.writeList(transfers);
                    dest.writeValue(passengers);
                    dest.writeValue(attendances);
                    dest.writeValue(wheelchairs);
                    dest.writeValue(visaServices);
                }

                public int describeContents() {
                    return 0;
                }

                /**
                 * Values split into two groups of the same shape, ir and other. Each group is
                 * parcelled as its own Parcelable.
                 */
                public static class Passengers implements Parcelable {

                    @SerializedName("ir")
                    @Expose
                    private Ir ir;

                    @SerializedName("other")
                    @Expose
                    private Other other;

                    public final static Parcelable.Creator<Passengers> CREATOR = new Creator<Passengers>() {


                        @SuppressWarnings({
                                "unchecked"
                        })
                        public Passengers createFromParcel(Parcel in) {
                            return new Passengers(in);
                        }

                        public Passengers[] newArray(int size) {
                            return (new Passengers[size]);
                        }

                    };

                    /**
                     * Reads ir before other, matching writeToParcel.
                     */
                    protected Passengers(Parcel in) {
                        this.ir = ((Ir) in.readValue((Ir.class.getClassLoader())));
                        this.other = ((Other) in.readValue((Other.class.getClassLoader())));
                    }

                    public Passengers() {
                    }

                    public Ir getIr() {
                        return ir;
                    }

                    public void setIr(Ir ir) {
                        this.ir = ir;
                    }

                    public Other getOther() {
                        return other;
                    }

                    public void setOther(Other other) {
                        this.other = other;
                    }

                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeValue(ir);
                        dest.writeValue(other);
                    }

                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * An Integer under each of the keys ADT, CHD and INF, plus an untyped value
                     * under each of pure_ADT, pure_CHD and pure_INF.
                     */
                    public static class Other implements Parcelable {

                        @SerializedName("pure_ADT")
                        @Expose
                        private Object pureADT;

                        @SerializedName("pure_CHD")
                        @Expose
                        private Object pureCHD;

                        @SerializedName("pure_INF")
                        @Expose
                        private Object pureINF;

                        @SerializedName("ADT")
                        @Expose
                        private Integer aDT;

                        @SerializedName("CHD")
                        @Expose
                        private Integer cHD;

                        @SerializedName("INF")
                        @Expose
                        private Integer iNF;

                        public final static Parcelable.Creator<Other> CREATOR = new Creator<Other>() {


                            @SuppressWarnings({
                                    "unchecked"
                            })
                            public Other createFromParcel(Parcel in) {
                                return new Other(in);
                            }

                            public Other[] newArray(int size) {
                                return (new Other[size]);
                            }

                        };

                        /**
                         * The parcel stores the three Integer values first and the three pure
                         * values after them, which differs from the declaration order.
                         * writeToParcel follows the same sequence, so keep the two methods in step
                         * rather than reordering them to match the fields.
                         */
                        protected Other(Parcel in) {
                            this.aDT = ((Integer) in.readValue((Integer.class.getClassLoader())));
                            this.cHD = ((Integer) in.readValue((Integer.class.getClassLoader())));
                            this.iNF = ((Integer) in.readValue((Integer.class.getClassLoader())));
                            this.pureADT = ((Object) in.readValue((Object.class.getClassLoader())));
                            this.pureCHD = ((Object) in.readValue((Object.class.getClassLoader())));
                            this.pureINF = ((Object) in.readValue((Object.class.getClassLoader())));
                        }

                        public Other() {
                        }

                        /**
                         * Untyped, so it holds Gson's generic form of the JSON value or null;
                         * check the runtime type before use.
                         */
                        public Object getPureADT() {
                            return pureADT;
                        }

                        public void setPureADT(Object pureADT) {
                            this.pureADT = pureADT;
                        }

                        public Object getPureCHD() {
                            return pureCHD;
                        }

                        public void setPureCHD(Object pureCHD) {
                            this.pureCHD = pureCHD;
                        }

                        public Object getPureINF() {
                            return pureINF;
                        }

                        public void setPureINF(Object pureINF) {
                            this.pureINF = pureINF;
                        }

                        public Integer getADT() {
                            return aDT;
                        }

                        public void setADT(Integer aDT) {
                            this.aDT = aDT;
                        }

                        public Integer getCHD() {
                            return cHD;
                        }

                        public void setCHD(Integer cHD) {
                            this.cHD = cHD;
                        }

                        public Integer getINF() {
                            return iNF;
                        }

                        public void setINF(Integer iNF) {
                            this.iNF = iNF;
                        }

                        /**
                         * Mirror of the constructor's read sequence: aDT, cHD, iNF, then pureADT,
                         * pureCHD, pureINF.
                         */
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeValue(aDT);
                            dest.writeValue(cHD);
                            dest.writeValue(iNF);
                            dest.writeValue(pureADT);
                            dest.writeValue(pureCHD);
                            dest.writeValue(pureINF);
                        }

                        public int describeContents() {
                            return 0;
                        }

                    }

                    /**
                     * Twin of Other, with the same keys and the same parcel layout. A change to
                     * one class's fields or order is not carried over to the other.
                     */
                    public static class Ir implements Parcelable {

                        @SerializedName("pure_ADT")
                        @Expose
                        private Object pureADT;

                        @SerializedName("pure_CHD")
                        @Expose
                        private Object pureCHD;

                        @SerializedName("pure_INF")
                        @Expose
                        private Object pureINF;

                        @SerializedName("ADT")
                        @Expose
                        private Integer aDT;

                        @SerializedName("CHD")
                        @Expose
                        private Integer cHD;

                        @SerializedName("INF")
                        @Expose
                        private Integer iNF;

                        public final static Parcelable.Creator<Ir> CREATOR = new Creator<Ir>() {


                            @SuppressWarnings({
                                    "unchecked"
                            })
                            public Ir createFromParcel(Parcel in) {
                                return new Ir(in);
                            }

                            public Ir[] newArray(int size) {
                                return (new Ir[size]);
                            }

                        };

                        /**
                         * Integer values are read first, the same order as Other and as this
                         * class's writeToParcel.
                         */
                        protected Ir(Parcel in) {
                            this.aDT = ((Integer) in.readValue((Integer.class.getClassLoader())));
                            this.cHD = ((Integer) in.readValue((Integer.class.getClassLoader())));
                            this.iNF = ((Integer) in.readValue((Integer.class.getClassLoader())));
                            this.pureADT = ((Object) in.readValue((Object.class.getClassLoader())));
                            this.pureCHD = ((Object) in.readValue((Object.class.getClassLoader())));
                            this.pureINF = ((Object) in.readValue((Object.class.getClassLoader())));
                        }

                        public Ir() {
                        }

                        public Object getPureADT() {
                            return pureADT;
                        }

                        public void setPureADT(Object pureADT) {
                            this.pureADT = pureADT;
                        }

                        public Object getPureCHD() {
                            return pureCHD;
                        }

                        public void setPureCHD(Object pureCHD) {
                            this.pureCHD = pureCHD;
                        }

                        public Object getPureINF() {
                            return pureINF;
                        }

                        public void setPureINF(Object pureINF) {
                            this.pureINF = pureINF;
                        }

                        public Integer getADT() {
                            return aDT;
                        }

                        public void setADT(Integer aDT) {
                            this.aDT = aDT;
                        }

                        public Integer getCHD() {
                            return cHD;
                        }

                        public void setCHD(Integer cHD) {
                            this.cHD = cHD;
                        }

                        public Integer getINF() {
                            return iNF;
                        }

                        public void setINF(Integer iNF) {
                            this.iNF = iNF;
                        }

                        /**
                         * Must stay in the same order as the Parcel constructor above.
                         */
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeValue(aDT);
                            dest.writeValue(cHD);
                            dest.writeValue(iNF);
                            dest.writeValue(pureADT);
                            dest.writeValue(pureCHD);
                            dest.writeValue(pureINF);
                        }

                        public int describeContents() {
                            return 0;
                        }

                    }

                }

                /**
                 * Only the ADT pair: an Integer under ADT and an untyped value under pure_ADT.
                 */
                public static class Attendances implements Parcelable {

                    @SerializedName("pure_ADT")
                    @Expose
                    private Object pureADT;

                    @SerializedName("ADT")
                    @Expose
                    private Integer aDT;

                    public final static Parcelable.Creator<Attendances> CREATOR = new Creator<Attendances>() {


                        @SuppressWarnings({
                                "unchecked"
                        })
                        public Attendances createFromParcel(Parcel in) {
                            return new Attendances(in);
                        }

                        public Attendances[] newArray(int size) {
                            return (new Attendances[size]);
                        }

                    };

                    /**
                     * Reads aDT before pureADT, the reverse of the declaration order, exactly as
                     * writeToParcel writes them.
                     */
                    protected Attendances(Parcel in) {
                        this.aDT = ((Integer) in.readValue((Integer.class.getClassLoader())));
                        this.pureADT = ((Object) in.readValue((Object.class.getClassLoader())));
                    }

                    public Attendances() {
                    }

                    public Object getPureADT() {
                        return pureADT;
                    }

                    public void setPureADT(Object pureADT) {
                        this.pureADT = pureADT;
                    }

                    public Integer getADT() {
                        return aDT;
                    }

                    public void setADT(Integer aDT) {
                        this.aDT = aDT;
                    }

                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeValue(aDT);
                        dest.writeValue(pureADT);
                    }

                    public int describeContents() {
                        return 0;
                    }

                }

            }

        }

    }

}
