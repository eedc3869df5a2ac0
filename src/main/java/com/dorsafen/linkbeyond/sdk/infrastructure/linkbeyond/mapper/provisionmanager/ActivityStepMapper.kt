/*
 * Converts the activity step received from the API into the SDK's domain model, one extension
 * function per response type, each building the matching LB type. mapToLBActivityStep is the entry
 * point, and each mapper copies scalar fields unchanged and hands nested objects to the next
 * mapper, so control follows the response tree down to leaves such as LBOption. A child reached
 * through a safe call stays null when absent, and lists are converted element by element with
 * order and size kept. There is no shared state, so the functions can be called in any order and
 * from any thread.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBAccessWorkflow
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBActivationWorkflow
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBActivePhaseProperty
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBActivityActivation
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBButton
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBButtonPhase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBButtonPhaseLabel
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBButtonPhaseLabelVoice
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBCancelPhaseProperty
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBCheck
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBConfig
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBDelete
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBExpirationWorkflow
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBExpiredPhaseProperty
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBFeedback
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBFeedbackWorkflow
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBInitPhaseProperty
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBInteraction
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBInteractionConfig
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBInteractionData
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBLangOption
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBLangText
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBMedia
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBMethod
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBOption
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBPayPhaseProperty
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBPayWorkflow
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBPhaseProperty
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBProcessing
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBProcessingWorkflow
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBRecurrence
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBRequirement
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBServiceButton
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBStartPhaseProperty
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBTerminatedPhaseProperty
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBTermination
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBTimeData
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBUsage
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBUsageConfig
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBValidationConfig
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBVoice
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBWorkflow
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep.LBWorkflowConfig
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToLBConsumption
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.discoverymanager.mapToLBLocation
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.AccessWorkflowApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ActivationWorkflowApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ActivePhasePropertyApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ActivityActivationApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ActivityStepApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ButtonApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ButtonPhaseApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ButtonPhaseLabelApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ButtonPhaseLabelVoiceApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.CancelPhasePropertyApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.CheckApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ConfigApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.DeleteApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ExpirationWorkflowApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ExpiredPhasePropertyApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.FeedbackApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.FeedbackWorkflowApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.InitPhasePropertyApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.InteractionApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.InteractionConfigApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.InteractionDataApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.LangOptionApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.LangTextApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.MediaApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.MethodApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.OptionApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.PayPhasePropertyApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.PayWorkflowApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.PhasePropertyApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ProcessingApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ProcessingWorkflowApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.RecurrenceApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.RequirementApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ServiceButtonApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.StartPhasePropertyApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.TerminatedPhasePropertyApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.TerminationApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.TimeDataApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.UsageApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.UsageConfigApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ValidationConfigApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.VoiceApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.WorkflowApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.WorkflowConfigApiResponse

/**
 * Builds the domain step by copying the ids, status, dates, duration, price fields, instructions
 * and metadata as received, and passing each nested object to its own mapper. timeData,
 * consumption, phaseProperty, serviceButton, feedback and config go through safe calls, so a null
 * in the response gives null in the domain step. origin and destination use the location mapper
 * from the discovery mapper package. consumption uses the common mapper.
 */
internal fun ActivityStepApiResponse.mapToLBActivityStep() = LBActivityStep(
    activityStepId = activityStepId,
    status = status,
    origin = origin.mapToLBLocation(),
    destination = destination.mapToLBLocation(),
    timeData = timeData?.mapToLBTimeData(),
    duration = duration,
    consumption = consumption?.mapToLBConsumption(),
    phaseProperty = phaseProperty?.mapToLBPhaseProperty(),
    serviceButton = serviceButton?.mapToLBServiceButton(),
    activationInstruction = activationInstruction,
    terminationInstruction = terminationInstruction,
    feedback = feedback?.mapToLBFeedback(),
    config = config?.mapToLBConfig(),
    startActivityStepDate = startActivityStepDate,
    stopActivityStepDate = stopActivityStepDate,
    statusDate = statusDate,
    metadata = metadata,
    price = price,
    priceType = priceType,
    totalPrice = totalPrice,
)

/**
 * Copies each field directly. No unit conversion or rounding is applied to elapsedTime,
 * timeToExpiration, refreshTime or timeToStart, so the domain values keep the units the response
 * used.
 */
internal fun TimeDataApiResponse.mapToLBTimeData() = LBTimeData(
    timeCounterType = timeCounterType,
    elapsedTime = elapsedTime,
    timeToExpiration = timeToExpiration,
    showLastMinuteBar = showLastMinuteBar,
    refreshTime = refreshTime,
    timeToStart = timeToStart
)

/**
 * Five of the seven phases are optional and map to null when absent. activePhaseProperty and
 * expiredPhaseProperty are mapped without a safe call by mappers whose receivers are non-null, so
 * the response type must declare them non-null, and every phase property built here carries both.
 */
internal fun PhasePropertyApiResponse.mapToLBPhaseProperty() = LBPhaseProperty(
    initPhaseProperty = initPhaseProperty?.mapToLBInitPhaseProperty(),
    payPhaseProperty = payPhaseProperty?.mapToLBPayPhaseProperty(),
    cancelPhaseProperty = cancelPhaseProperty?.mapToLBCancelPhaseProperty(),
    startPhaseProperty = startPhaseProperty?.mapToLBStartPhaseProperty(),
    activePhaseProperty = activePhaseProperty.mapToLBActivePhaseProperty(),
    terminatedPhaseProperty = terminatedPhaseProperty?.mapToLBTerminatedPhaseProperty(),
    expiredPhaseProperty = expiredPhaseProperty.mapToLBExpiredPhaseProperty()
)

/**
 * Copies the single delay value unchanged. LBStartPhaseProperty has a field with the same name,
 * but it is a separate type with its own mapper.
 */
internal fun InitPhasePropertyApiResponse.mapToLBInitPhaseProperty() = LBInitPhaseProperty(
    startDelayTime = startDelayTime
)

/**
 * Copies the pay timeout unchanged. LBPayWorkflow further down holds a field with the same name,
 * but that value comes from the workflow configuration, not from the phase property.
 */
internal fun PayPhasePropertyApiResponse.mapToLBPayPhaseProperty() = LBPayPhaseProperty(
    payTimeout = payTimeout
)

/**
 * Copies cancellationDelayTime unchanged. mapToLBPhaseProperty calls this only when
 * cancelPhaseProperty is non-null.
 */
internal fun CancelPhasePropertyApiResponse.mapToLBCancelPhaseProperty() = LBCancelPhaseProperty(
    cancellationDelayTime = cancellationDelayTime
)

/**
 * Has the same shape as the init phase mapper. mapToLBPhaseProperty calls it only when
 * startPhaseProperty is non-null.
 */
internal fun StartPhasePropertyApiResponse.mapToLBStartPhaseProperty() = LBStartPhaseProperty(
    startDelayTime = startDelayTime
)

/**
 * This phase is required in mapToLBPhaseProperty. The two timing values and the two flags are
 * copied as they are, and no defaults are filled in here.
 */
internal fun ActivePhasePropertyApiResponse.mapToLBActivePhaseProperty() = LBActivePhaseProperty(
    waitingDelayTime = waitingDelayTime,
    maxTime = maxTime,
    terminationDisabled = terminationDisabled,
    feedbackRequired = feedbackRequired
)

/**
 * Copies access control and close delay. The arguments are named, so their order differs from the
 * expired phase mapper without effect.
 */
internal fun TerminatedPhasePropertyApiResponse.mapToLBTerminatedPhaseProperty() = LBTerminatedPhaseProperty(
    accessControl = accessControl,
    closeDelayTime = closeDelayTime
)

/**
 * Always called, because expiredPhaseProperty is mapped without a safe call. Here warning is
 * copied as is, while the expiration workflow's warning goes through mapToLBLangText.
 */
internal fun ExpiredPhasePropertyApiResponse.mapToLBExpiredPhaseProperty() = LBExpiredPhaseProperty(
    warning = warning,
    extensionDelayTime = extensionDelayTime,
    closeDelayTime = closeDelayTime,
    accessControl = accessControl
)

/**
 * Each of the six buttons is optional and is mapped on its own. For example, a response with only
 * accessButton set gives a service button whose other five entries are null. The static type of
 * each field decides which mapToLBButton overload runs.
 */
internal fun ServiceButtonApiResponse.mapToLBServiceButton() = LBServiceButton(
    accessButton = accessButton?.mapToLBButton(),
    extendButton = extendButton?.mapToLBButton(),
    infoButton = infoButton?.mapToLBButton(),
    mapButton = mapButton?.mapToLBButton(),
    statusButton = statusButton?.mapToLBButton(),
    voucherButton = voucherButton?.mapToLBButton(),
)

/**
 * This list overload shares its name with the single-button mapper. Inside the lambda, the element
 * has the item type, so the single-item version runs and there is no recursion. Three responses
 * give three LBButton in the same order, and an empty list gives an empty list.
 */
internal fun List<ButtonApiResponse>.mapToLBButton() = map { it.mapToLBButton() }

/**
 * buttonPhaseList is mapped without a safe call, so the response must declare it non-null. Every
 * button built here therefore has a phase list, which may be empty.
 */
internal fun ButtonApiResponse.mapToLBButton() = LBButton(
    type = type,
    positionActive = positionActive,
    positionInfo = positionInfo,
    positionWatch = positionWatch,
    buttonPhaseList = buttonPhaseList.mapToLBButtonPhaseList()
)

/**
 * Maps phases one to one and keeps their order. In this file it is used for a button's
 * buttonPhaseList.
 */
internal fun List<ButtonPhaseApiResponse>.mapToLBButtonPhaseList() = map { it.mapToLBButtonPhase() }

/**
 * The label list is optional. A null stays null rather than becoming an empty list, so callers can
 * still tell a missing list from an empty one.
 */
internal fun ButtonPhaseApiResponse.mapToLBButtonPhase() = LBButtonPhase(
    phaseStatus = phaseStatus,
    disable = disable,
    background = background,
    buttonPhaseLabelList = buttonPhaseLabelList?.mapToLBButtonPhaseLabelList()
)

/**
 * Produces one LBButtonPhaseLabel for each response label, in the same order. An empty input gives
 * an empty output.
 */
internal fun List<ButtonPhaseLabelApiResponse>.mapToLBButtonPhaseLabelList() = map { it.mapToLBButtonPhaseLabel() }

/**
 * Copies the language and both texts. If the voice list is present, it is converted element by
 * element; a null voice list stays null.
 */
internal fun ButtonPhaseLabelApiResponse.mapToLBButtonPhaseLabel() = LBButtonPhaseLabel(
    lang = lang,
    textOutside = textOutside,
    textInside = textInside,
    buttonPhaseLabelVoiceList = buttonPhaseLabelVoiceList?.mapToLBButtonPhaseLabelVoiceList()
)

/**
 * Converts element by element. An empty voice list gives an empty list, not null.
 */
internal fun List<ButtonPhaseLabelVoiceApiResponse>.mapToLBButtonPhaseLabelVoiceList() = map { it.mapToLBButtonPhaseLabelVoice() }

/**
 * Copies the six voice option fields one to one. The active group and the exec group of three are
 * not merged or reordered.
 */
internal fun ButtonPhaseLabelVoiceApiResponse.mapToLBButtonPhaseLabelVoice() = LBButtonPhaseLabelVoice(
    usageExtendVoiceActiveOption1 = usageExtendVoiceActiveOption1,
    usageExtendVoiceActiveOption2 = usageExtendVoiceActiveOption2,
    usageExtendVoiceActiveOption3 = usageExtendVoiceActiveOption3,
    usageExtendVoiceExecOption1 = usageExtendVoiceExecOption1,
    usageExtendVoiceExecOption2 = usageExtendVoiceExecOption2,
    usageExtendVoiceExecOption3 = usageExtendVoiceExecOption3
)

/**
 * Copies the five answer fields unchanged. The question texts come from mapToLBFeedbackWorkflow,
 * which this mapper does not read.
 */
internal fun FeedbackApiResponse.mapToLBFeedback() = LBFeedback(
    firstQuestion = firstQuestion,
    secondQuestion = secondQuestion,
    thirdQuestion = thirdQuestion,
    fourthQuestion = fourthQuestion,
    fifthQuestion = fifthQuestion,
)

/**
 * All five parts are converted without safe calls, so a config can only be built when the response
 * has every one of them. The config itself is optional in mapToLBActivityStep.
 */
internal fun ConfigApiResponse.mapToLBConfig() = LBConfig(
    interaction = interaction.mapToLBInteraction(),
    activation = activation.mapToLBActivityActivation(),
    termination = termination.mapToLBTermination(),
    usage = usage.mapToLBUsage(),
    workflow = workflow.mapToLBWorkflow()
)

/**
 * Only the interaction config is optional. When it is null, the interaction carries just entityId
 * and entity.
 */
internal fun InteractionApiResponse.mapToLBInteraction() = LBInteraction(
    entityId = entityId,
    entity = entity,
    interactionConfig = interactionConfig?.mapToLBInteractionConfig()
)

/**
 * media, interactionData and processing are required and mapped directly. greetingLangTextList may
 * be null, and then it stays null. The scalar fields, including version and remote, are copied
 * unchanged.
 */
internal fun InteractionConfigApiResponse.mapToLBInteractionConfig() = LBInteractionConfig(
    id = id,
    interactionConfigId = interactionConfigId,
    schema = schema,
    publisherId = publisherId,
    version = version,
    template = template,
    merchant = merchant,
    media = media.mapToLBMedia(),
    greetingLangTextList = greetingLangTextList?.mapToLBLangTextList(),
    interactionData = interactionData.mapToLBInteractionData(),
    processing = processing.mapToLBProcessing(),
    remote = remote
)

/**
 * Copies the five media fields. LBMethod further down holds the same five plus mapInput and has
 * its own mapper.
 */
internal fun MediaApiResponse.mapToLBMedia() = LBMedia(
    beacon = beacon,
    nfcP2p = nfcP2p,
    nfcTag = nfcTag,
    qrCode = qrCode,
    visualCode = visualCode
)

/**
 * Shared by the greeting, instruction and feedback question lists. Order is kept, so two entries
 * map to two LBLangText in the same order.
 */
internal fun List<LangTextApiResponse>.mapToLBLangTextList() = map { it.mapToLBLangText() }

/**
 * Copies language and text as they are. mapToLBExpirationWorkflow also calls it directly for its
 * single warning.
 */
internal fun LangTextApiResponse.mapToLBLangText() = LBLangText(
    lang = lang,
    text = text
)

/**
 * Copies the ids and display names for merchant, user, account and vehicle, with no lookup or
 * validation.
 */
internal fun InteractionDataApiResponse.mapToLBInteractionData() = LBInteractionData(
    merchantId = merchantId,
    merchantName = merchantName,
    userId = userId,
    userName = userName,
    accountId = accountId,
    accountName = accountName,
    vehicleId = vehicleId,
    vehicleName = vehicleName
)

/**
 * Copies every processing field as received, including the keys, protocols, commands and URLs.
 * Nothing is decoded, checked or transformed here.
 */
internal fun ProcessingApiResponse.mapToLBProcessing() = LBProcessing(
    waitClick = waitClick,
    sameBeacon = sameBeacon,
    validationKey = validationKey,
    encryptionKey = encryptionKey,
    encryptionProtocol = encryptionProtocol,
    appProtocol = appProtocol,
    activationCommand = activationCommand,
    terminationCommand = terminationCommand,
    commandUrl = commandUrl,
    allocate = allocate,
    allocateUrl = allocateUrl
)

/**
 * activationConfig goes through mapToLBValidationConfig, the same mapper the termination side
 * uses, so both produce LBValidationConfig.
 */
internal fun ActivityActivationApiResponse.mapToLBActivityActivation() = LBActivityActivation(
    entityId = entityId,
    entity = entity,
    activationConfig = activationConfig.mapToLBValidationConfig()
)

/**
 * requirement, method and check are required and mapped directly. sequence is copied unchanged.
 * instructionLangTextList stays null when it is absent.
 */
internal fun ValidationConfigApiResponse.mapToLBValidationConfig() = LBValidationConfig(
    id = id,
    validationConfigId = validationConfigId,
    schema = schema,
    publisherId = publisherId,
    version = version,
    template = template,
    merchant = merchant,
    requirement = requirement.mapToLBRequirement(),
    method = method.mapToLBMethod(),
    sequence = sequence,
    check = check.mapToLBCheck(),
    instructionLangTextList = instructionLangTextList?.mapToLBLangTextList()
)

/**
 * Copies the fourteen requirement fields unchanged. The mapper does not interpret any of them.
 */
internal fun RequirementApiResponse.mapToLBRequirement() = LBRequirement(
    user = user,
    group = group,
    account = account,
    vehicle = vehicle,
    location = location,
    channel = channel,
    destination = destination,
    zone = zone,
    service = service,
    variant = variant,
    product = product,
    price = price,
    quantity = quantity,
    duration = duration
)

/**
 * Has the same five media fields as mapToLBMedia plus mapInput, all copied unchanged.
 */
internal fun MethodApiResponse.mapToLBMethod() = LBMethod(
    beacon = beacon,
    nfcP2p = nfcP2p,
    nfcTag = nfcTag,
    qrCode = qrCode,
    visualCode = visualCode,
    mapInput = mapInput
)

/**
 * Copies position, radius, motion and sameLocation. radius is passed through with no unit
 * conversion.
 */
internal fun CheckApiResponse.mapToLBCheck() = LBCheck(
    position = position,
    radius = radius,
    motion = motion,
    sameLocation = sameLocation
)

/**
 * Mirrors mapToLBActivityActivation for the termination side and reuses mapToLBValidationConfig
 * for terminationConfig.
 */
internal fun TerminationApiResponse.mapToLBTermination() = LBTermination(
    entityId = entityId,
    entity = entity,
    terminationConfig = terminationConfig.mapToLBValidationConfig()
)

/**
 * usageConfig is required and is always converted.
 */
internal fun UsageApiResponse.mapToLBUsage() = LBUsage(
    entityId = entityId,
    entity = entity,
    usageConfig = usageConfig.mapToLBUsageConfig()
)

/**
 * Unlike the other config mappers here, this one reads publisher rather than publisherId.
 * buttonList goes to the list overload of mapToLBButton, so an empty list gives a usage config
 * with no buttons.
 */
internal fun UsageConfigApiResponse.mapToLBUsageConfig() = LBUsageConfig(
    id = id,
    usageConfigId = usageConfigId,
    schema = schema,
    publisher = publisher,
    version = version,
    template = template,
    merchant = merchant,
    buttonList = buttonList.mapToLBButton()
)

/**
 * workflowConfig is required and is always converted.
 */
internal fun WorkflowApiResponse.mapToLBWorkflow() = LBWorkflow(
    entityId = entityId,
    entity = entity,
    workflowConfig = workflowConfig.mapToLBWorkflowConfig()
)

/**
 * pay and voice are optional and stay null when absent. activation, access, expiration, processing
 * and feedback are mapped without safe calls, so the response must declare them non-null.
 */
internal fun WorkflowConfigApiResponse.mapToLBWorkflowConfig() = LBWorkflowConfig(
    id = id,
    workflowConfigId = workflowConfigId,
    schema = schema,
    publisherId = publisherId,
    version = version,
    template = template,
    merchant = merchant,
    activation = activation.mapToLBActivationWorkflow(),
    pay = pay?.mapToLBPayWorkflow(),
    access = access.mapToLBAccessWorkflow(),
    expiration = expiration.mapToLBExpirationWorkflow(),
    processing = processing.mapToLBProcessingWorkflow(),
    feedback = feedback.mapToLBFeedbackWorkflow(),
    voice = voice?.mapToLBVoice()
)

/**
 * Copies the delay values and recurrence as they are, and converts the required delete through
 * mapToLBDelete. Here recurrence is copied directly, while the access workflow converts its
 * recurrence object.
 */
internal fun ActivationWorkflowApiResponse.mapToLBActivationWorkflow() = LBActivationWorkflow(
    cancellationDelay = cancellationDelay,
    recurrence = recurrence,
    startDelay = startDelay,
    waitingDelay = waitingDelay,
    delete = delete.mapToLBDelete(),
)

/**
 * Copies allowed and timeout. It has the same shape as LBRecurrence but is a separate type with a
 * separate mapper.
 */
internal fun DeleteApiResponse.mapToLBDelete() = LBDelete(
    allowed = allowed,
    timeout = timeout
)

/**
 * mapToLBWorkflowConfig calls this only when the workflow has a pay section.
 */
internal fun PayWorkflowApiResponse.mapToLBPayWorkflow() = LBPayWorkflow(
    payTimeout = payTimeout
)

/**
 * toggle and channelCheck are copied. recurrence is required here and is converted to
 * LBRecurrence.
 */
internal fun AccessWorkflowApiResponse.mapToLBAccessWorkflow() = LBAccessWorkflow(
    toggle = toggle,
    channelCheck = channelCheck,
    recurrence = recurrence.mapToLBRecurrence()
)

/**
 * Copies allowed and timeout unchanged.
 */
internal fun RecurrenceApiResponse.mapToLBRecurrence() = LBRecurrence(
    allowed = allowed,
    timeout = timeout
)

/**
 * warning is a single language text converted with mapToLBLangText, not a list. The numeric fields
 * and flags are copied unchanged.
 */
internal fun ExpirationWorkflowApiResponse.mapToLBExpirationWorkflow() = LBExpirationWorkflow(
    maxTime = maxTime,
    extensionDelay = extensionDelay,
    closeDelay = closeDelay,
    warning = warning.mapToLBLangText(),
    timeCounterType = timeCounterType,
    lastMinuteBar = lastMinuteBar,
    nearEnd = nearEnd
)

/**
 * Copies the seven processing settings one to one, with no defaults filled in.
 */
internal fun ProcessingWorkflowApiResponse.mapToLBProcessingWorkflow() = LBProcessingWorkflow(
    sameDevice = sameDevice,
    validation = validation,
    userProfile = userProfile,
    priceRefresh = priceRefresh,
    priceCalculation = priceCalculation,
    transactionTrigger = transactionTrigger,
    transactionClearing = transactionClearing
)

/**
 * required is copied. Each of the three question lists is optional, so a workflow with only the
 * first list set gives null for the second and the third.
 */
internal fun FeedbackWorkflowApiResponse.mapToLBFeedbackWorkflow() = LBFeedbackWorkflow(
    required = required,
    firstQuestionLangTextList = firstQuestionLangTextList?.mapToLBLangTextList(),
    secondQuestionLangTextList = secondQuestionLangTextList?.mapToLBLangTextList(),
    thirdQuestionLangTextList = thirdQuestionLangTextList?.mapToLBLangTextList()
)

/**
 * Each of the six voice lists is optional and is converted independently of the others.
 */
internal fun VoiceApiResponse.mapToLBVoice() = LBVoice(
    channelCheckList = channelCheckList?.mapToLBLangOptionList(),
    missingChannelList = missingChannelList?.mapToLBLangOptionList(),
    readyCheckList = readyCheckList?.mapToLBLangOptionList(),
    requestChannelList = requestChannelList?.mapToLBLangOptionList(),
    startList = startList?.mapToLBLangOptionList(),
    terminationList = terminationList?.mapToLBLangOptionList()
)

/**
 * Keeps list order and size. An empty list gives an empty list.
 */
internal fun List<LangOptionApiResponse>.mapToLBLangOptionList() = map { it.mapToLBLangOption() }

/**
 * optionList is converted and then passed through toMutableList. For example, options [A, B]
 * become a mutable list of two LBOption in that order. A null optionList stays null because the
 * safe-call chain stops before toMutableList.
 */
internal fun LangOptionApiResponse.mapToLBLangOption() = LBLangOption(
    lang = lang,
    optionList = optionList?.mapToLBOptionList()?.toMutableList()
)

/**
 * Converts options element by element for mapToLBLangOption.
 */
internal fun List<OptionApiResponse>.mapToLBOptionList() = map { it.mapToLBOption() }

/**
 * Copies the option text unchanged.
 */
internal fun OptionApiResponse.mapToLBOption() = LBOption(
    text = text
)
