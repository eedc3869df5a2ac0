package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums

import java.io.Serializable

/**
 * Descriptions are not unique: several constants share "CEE", "Type 2" or "CCS2", so a description
 * cannot be mapped back to one socket. Serialization writes only the constant name, so editing a
 * description leaves stored values readable.
 */
enum class ECSocket(val description: String) : Serializable {
    NONE(""),
    CHADEMO("ChadeMo"),
    IEC_60309_2_SINGLE_16("CEE"),
    IEC_60309_2_THREE_16("CEE"),
    IEC_60309_2_THREE_32("CEE"),
    IEC_60309_2_THREE_64("CEE"),
    /**
     * Every constant from here through TESLA_S shares the "Type 2" description.
     */
    IEC_62196_T1("Type 2"),
    IEC_62196_T1_COMBO("Type 2"),
    IEC_62196_T2("Type 2"),
    IEC_62196_T3A("Type 2"),
    IEC_62196_T3C("Type 2"),
    TESLA_S("Type 2"),
    /**
     * Only these two constants carry the "CCS2" description.
     */
    IEC_62196_T2_COMBO("CCS2"),
    TESLA_R("CCS2")
}

/*
    CHAdeMO The CHAdeMO socket type is pretty unique among the connector types in the car infrastructure. The
    "jack" of the socket is connected to the charging point - and the male remplacement with the cable to the car.
    CEE / IEC60309	The CEE-connector differs from the other members of the socket-connector family by the hole pattern: When looking at the connector, the first CEE-energy-plug will not connect to the other CEE-energy-jack. This is designed to avoid misuse of the connectors.
    Type 2 (VDE) (old
    name) IEC 62196-T1	Type 2 (VDE) is widely used in European cars. Earlier, it was used by charging points from different manufacturers to charge from cars that run on electricity. In this combination, the jack is at the charging point that is connected to the cable - and the plug is connected to the car.
    Type 2 (ennovatis) (old name) IEC 62196-T2	Type 2 (ennovatis) is a combined connector. It is a shorter version of Type 2 (Walther), that cannot handle higher currents. In the combination type2 / type2 the jack is fixed to the connector, the plug is connected to the cable.
    Type 2 (Walther) (old name) IEC 62196-T3A oder IEC
    62196-T3C	Type 2 (Walther) is a combined connector, that can handle higher currents (so it can be used to charge cars with fast charging stations). In the combination type 2 / type 2 "Walther connector" the jack is connected to the charging station. Also, there is a socket at both sides for the "insurance snap".
    Tesla type S	Tesla type S is bulkier than the small ennovatis-connector of Type2.
    CCS combo
    2	This connector is supported by most car- and car-charging-manufacturers, so it appears to become the connector-standard in Europe and the USA.
    Tesla type R	Tesla type R uses the CCS-Combo 2 connector.
  */
