package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.Composable

/**
 * Holds no state: every property is a getter with no backing field, so each read returns the
 * matching top-level value and nothing is cached here. The internal constructor means code outside
 * this module cannot create an instance and must be handed one by code inside it.
 */
class Icons internal constructor() {

    val arrowDown: ScaledIcon @Composable get() = ArrowDownIcon
    val arrowLeft: ScaledIcon @Composable get() = ArrowLeftIcon
    val arrowRight: ScaledIcon @Composable get() = ArrowRightIcon
    val arrowUp: ScaledIcon @Composable get() = ArrowUpIcon
    val check: ScaledIcon @Composable get() = CheckIcon
    val attach: ScaledIcon @Composable get() = AttachIcon
    val calendar: ScaledIcon @Composable get() = CalendarIcon
    val certificate: ScaledIcon @Composable get() = CertificateIcon
    val chevronDown: ScaledIcon @Composable get() = ChevronDownIcon
    val chevronLeft: ScaledIcon @Composable get() = ChevronLeftIcon
    val chevronRight: ScaledIcon @Composable get() = ChevronRightIcon
    val chevronUp: ScaledIcon @Composable get() = ChevronUpIcon
    val clear: ScaledIcon @Composable get() = ClearIcon
    val clipboard: ScaledIcon @Composable get() = ClipboardIcon
    val close: ScaledIcon @Composable get() = CloseIcon
    val colapse: ScaledIcon @Composable get() = ColapseIcon
    val dashboard: ScaledIcon @Composable get() = DashboardIcon
    val doc: ScaledIcon @Composable get() = DocIcon
    val download: ScaledIcon @Composable get() = DownloadIcon
    val drag: ScaledIcon @Composable get() = DragIcon
    val edit: ScaledIcon @Composable get() = EditIcon
    val expand: ScaledIcon @Composable get() = ExpandIcon
    val externalLink: ScaledIcon @Composable get() = ExternalLinkIcon
    val favorite: ScaledIcon @Composable get() = FavoriteIcon
    val favoriteCar: ScaledIcon @Composable get() = FavoriteCarIcon
    /**
     * The property name and the value name differ here: favoriteFill reads FavoriteFilledIcon.
     * Searching for one name will not find the other.
     */
    val favoriteFill: ScaledIcon @Composable get() = FavoriteFilledIcon
    val filter: ScaledIcon @Composable get() = FilterIcon
    val filterOn: ScaledIcon @Composable get() = FilterOnIcon
    val global: ScaledIcon @Composable get() = GlobalIcon
    val help: ScaledIcon @Composable get() = HelpIcon
    val history: ScaledIcon @Composable get() = HistoryIcon
    val information: ScaledIcon @Composable get() = InformationIcon
    val layers: ScaledIcon @Composable get() = LayersIcon
    val less: ScaledIcon @Composable get() = LessIcon
    val list: ScaledIcon @Composable get() = ListIcon
    val lock: ScaledIcon @Composable get() = LockIcon
    val menu: ScaledIcon @Composable get() = MenuIcon
    val menuDot: ScaledIcon @Composable get() = MenuDotIcon
    val pause: ScaledIcon @Composable get() = PauseIcon
    val pieChart: ScaledIcon @Composable get() = PieChartIcon
    val pieChartFilled: ScaledIcon @Composable get() = PieChartFilledIcon
    val pin: ScaledIcon @Composable get() = PinIcon
    val play: ScaledIcon @Composable get() = PlayIcon
    val placeholder: ScaledIcon @Composable get() = PlaceholderIcon
    val plus: ScaledIcon @Composable get() = PlusIcon
    val power: ScaledIcon @Composable get() = PowerIcon
    val qrCode: ScaledIcon @Composable get() = QrCodeIcon
    val refresh: ScaledIcon @Composable get() = RefreshIcon
    val route: ScaledIcon @Composable get() = RouteIcon
    val search: ScaledIcon @Composable get() = SearchIcon
    val settings: ScaledIcon @Composable get() = SettingsIcon
    val share: ScaledIcon @Composable get() = ShareIcon
    val sortDown: ScaledIcon @Composable get() = SortDownIcon
    val sortUp: ScaledIcon @Composable get() = SortUpIcon
    val sos: ScaledIcon @Composable get() = SosIcon
    val stop: ScaledIcon @Composable get() = StopIcon
    val trash: ScaledIcon @Composable get() = TrashIcon
    val unlock: ScaledIcon @Composable get() = UnlockIcon
    val upload: ScaledIcon @Composable get() = UploadIcon
    val visibility: ScaledIcon @Composable get() = VisibilityIcon
    val visibilityOff: ScaledIcon @Composable get() = VisibilityOffIcon
    val zoomIn: ScaledIcon @Composable get() = ZoomInIcon
    val zoomOut: ScaledIcon @Composable get() = ZoomOutIcon

    val andante: ScaledIcon @Composable get() = AndanteIcon
    val andanteFull: ScaledIcon @Composable get() = AndanteFullIcon

    val alertWorks: ScaledIcon @Composable get() = AlertWorksIcon
    val bell: ScaledIcon @Composable get() = BellIcon
    val error: ScaledIcon @Composable get() = ErrorIcon

    val chat: ScaledIcon @Composable get() = ChatIcon
    val mail: ScaledIcon @Composable get() = MailIcon
    val mobile: ScaledIcon @Composable get() = MobileIcon
    val mobileSignal: ScaledIcon @Composable get() = MobileSignalIcon
    val phone: ScaledIcon @Composable get() = PhoneIcon

    val calculator: ScaledIcon @Composable get() = CalculatorIcon
    val camera: ScaledIcon @Composable get() = CameraIcon
    val clock: ScaledIcon @Composable get() = ClockIcon
    val speedometer: ScaledIcon @Composable get() = SpeedometerIcon

    val eCharging: ScaledIcon @Composable get() = EChargingIcon
    val eco: ScaledIcon @Composable get() = EcoIcon
    val wineFood: ScaledIcon @Composable get() = WineFoodIcon
    val farmaDrive: ScaledIcon @Composable get() = FarmaDriveIcon
    val heart: ScaledIcon @Composable get() = HeartIcon
    val welfare: ScaledIcon @Composable get() = WelfareIcon

    val colibri: ScaledIcon @Composable get() = ColibriIcon
    val controlauto: ScaledIcon @Composable get() = ControlautoIcon
    val galp: ScaledIcon @Composable get() = GalpIcon
    val mc: ScaledIcon @Composable get() = McIcon
    val vvStores: ScaledIcon @Composable get() = VvStoresIcon
    val vvStoresColored: ScaledIcon @Composable get() = VvStoresColoredIcon

    val benefits: ScaledIcon @Composable get() = BenefitsIcon
    val benefitsFilled: ScaledIcon @Composable get() = BenefitsFilledIcon
    val clickCollect: ScaledIcon @Composable get() = ClickCollectIcon
    val euro: ScaledIcon @Composable get() = EuroIcon
    val invoice: ScaledIcon @Composable get() = InvoiceIcon
    val shopping: ScaledIcon @Composable get() = ShoppingIcon
    val switch: ScaledIcon @Composable get() = SwitchIcon
    /**
     * The property is singular but reads the plural TicketsIcon, so a rename of either side must
     * update this line by hand.
     */
    val ticket: ScaledIcon @Composable get() = TicketsIcon

    val cameraTraffic: ScaledIcon @Composable get() = CameraTrafficIcon
    val directions: ScaledIcon @Composable get() = DirectionsIcon
    val gas: ScaledIcon @Composable get() = GasIcon
    val highways: ScaledIcon @Composable get() = HighwaysIcon
    val localization: ScaledIcon @Composable get() = LocalizationIcon
    val map: ScaledIcon @Composable get() = MapIcon
    val navigation: ScaledIcon @Composable get() = NavigationIcon
    val pinMap: ScaledIcon @Composable get() = PinMapIcon
    val pinMapFilled: ScaledIcon @Composable get() = PinMapFilledIcon
    val portico: ScaledIcon @Composable get() = PorticoIcon
    val radar: ScaledIcon @Composable get() = RadarIcon
    val returnArrow: ScaledIcon @Composable get() = ReturnArrowIcon
    val traveller: ScaledIcon @Composable get() = TravellerIcon
    val vvTransponder: ScaledIcon @Composable get() = VvTransponderIcon
    val zoomFit: ScaledIcon @Composable get() = ZoomFitIcon

    val parking: ScaledIcon @Composable get() = ParkingIcon
    val parkingLot: ScaledIcon @Composable get() = ParkingLotIcon

    val automation: ScaledIcon @Composable get() = AutomationIcon
    val family: ScaledIcon @Composable get() = FamilyIcon
    val handshake: ScaledIcon @Composable get() = HandshakeIcon
    val user: ScaledIcon @Composable get() = UserIcon
    val userFilled: ScaledIcon @Composable get() = UserFilledIcon
    val userGroup: ScaledIcon @Composable get() = UserGroupIcon

    val beach: ScaledIcon @Composable get() = BeachIcon
    val museum: ScaledIcon @Composable get() = MuseumIcon
    val nature: ScaledIcon @Composable get() = NatureIcon

    val facebook: ScaledIcon @Composable get() = FacebookIcon
    val instagram: ScaledIcon @Composable get() = InstagramIcon
    val linkedin: ScaledIcon @Composable get() = LinkedinIcon
    val pinterest: ScaledIcon @Composable get() = PinterestIcon
    val twitter: ScaledIcon @Composable get() = TwitterIcon
    val youtube: ScaledIcon @Composable get() = YoutubeIcon

    val golf: ScaledIcon @Composable get() = GolfIcon
    val surf: ScaledIcon @Composable get() = SurfIcon

    val bus: ScaledIcon @Composable get() = BusIcon
    val car: ScaledIcon @Composable get() = CarIcon
    val electricMobility: ScaledIcon @Composable get() = ElectricMobilityIcon
    val ferries: ScaledIcon @Composable get() = FerriesIcon
    val renting: ScaledIcon @Composable get() = RentingIcon
    val repair: ScaledIcon @Composable get() = RepairIcon
    val saleUsed: ScaledIcon @Composable get() = SaleUsedIcon
    val smartDrive: ScaledIcon @Composable get() = SmartDriveIcon
    val traffic: ScaledIcon @Composable get() = TrafficIcon
    val train: ScaledIcon @Composable get() = TrainIcon

    val steeringWheel: ScaledIcon @Composable get() = SteeringWheelIcon

    val bp: ScaledIcon @Composable get() = BpIcon
    val talreZo: ScaledIcon @Composable get() = TalreZoIcon

    val scooter: ScaledIcon @Composable get() = ScooterIcon

    /**
     * These three values have no Icon suffix and put the level after the word Battery. The
     * property names put the level first: fullBattery reads BatteryFull.
     */
    val fullBattery: ScaledIcon @Composable get() = BatteryFull
    val halfBattery: ScaledIcon @Composable get() = BatteryHalf
    val lowBattery: ScaledIcon @Composable get() = BatteryLow
    val connectedAndroid: ScaledIcon @Composable get() = ConnectedAndroidIcon
    val connectedIOS: ScaledIcon @Composable get() = ConnectedIOSIcon
    val connectedCar: ScaledIcon @Composable get() = ConnectedCarIcon

    /**
     * Six values cover each of Hard, Neutral and Easy in an unselected and a selected form. The
     * property puts the state first and the value puts it last: unselectedHard reads
     * EmotionHardUnselected and selectedHard reads EmotionHardSelected. Keep the six in step when
     * adding or renaming one.
     */
    val unselectedHard: ScaledIcon @Composable get() = EmotionHardUnselected
    val unselectedNeutral: ScaledIcon @Composable get() = EmotionNeutralUnselected
    val unselectedEasy: ScaledIcon @Composable get() = EmotionEasyUnselected
    val selectedHard: ScaledIcon @Composable get() = EmotionHardSelected
    val selectedNeutral: ScaledIcon @Composable get() = EmotionNeutralSelected
    val selectedEasy: ScaledIcon @Composable get() = EmotionEasySelected
}
