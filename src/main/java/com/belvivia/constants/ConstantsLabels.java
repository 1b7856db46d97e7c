/*
 * Holds the program's Portuguese user-interface text as public static final String fields. The
 * fields cover session and participant labels, error messages, menu items, recording and copying
 * instructions, about-box lines and text-formatting actions. They are compile-time constants read
 * directly by other classes, and the class keeps no state. Its one method, getMessageDiskSpace,
 * builds the low-disk-space warning at run time by appending the free-space figure the caller
 * passes in, formatted by DASUtil.
 */
package com.belvivia.constants;

import com.belvivia.useful.DASUtil;

public class ConstantsLabels {

    public static final String PERSON = "Participante";
    public static final String SESSION = "Audiência";
    public static final String OBSERVATION = "Assunto";
    public static final String START = "Inicio";
    public static final String END = "Fim";
    public static final String FINISH_RECORDING = "Terminar Gravação";
    public static final String ERROR_SESSION_01 = "É necessario criar uma Sessão antes de gravar..";
    public static final String ERROR_PERSON_01 = "É necessário informar o nome da pessoa!";
    public static final String ERROR_FILE_01 = "Utiliza numero de processo para o nome da pasta!";
    public static final String ERROR = "Erro";
    public static final String EMPTY = "Vazio";
    public static final String NEW = "Nova";
    public static final String LOAD = "Re-Gravar";
    public static final String PLAY = "Reproduzir";
    /**
     * FILE and SYSTEM both hold "Sistema", so the two can't be told apart on screen by their text.
     * Editing one does not change the other.
     */
    public static final String FILE = "Sistema";
    public static final String OPEN = "Abrir";
    public static final String SETTINGS = "Configurações";
    public static final String EXIT = "Sair";
    public static final String ADD = "Incluir";
    public static final String BACK = "Salvar dados e Iniciar gravação agora";
    public static final String PROCESS = "Processo";
    public static final String JUDGE = "Juiz(a)";
    public static final String ANALYST = "Analista";
    public static final String TECHNICO = "Técnico(a)";
    public static final String COMARCA = "Comarca";
    public static final String VARA = "Vara";
    public static final String TRIBUNE = "Tribunal";
    public static final String CITY = "Cidade";
    public static final String STATE = "Estado";
    /**
     * Repeats word for word the first line that getMessageDiskSpace builds. The method writes its
     * own copy instead of reusing this constant, so changing the wording means editing both
     * places.
     */
    public static final String ERROR_DISK_SPACE_MESSAGE = "Não tem espaço em diso suficiente, necessita no minimo 3GB livre apaga arquivos para liberar espaço antes de gravar.";

    /**
     * Joins the fixed warning, a newline, the label "Espaço em Disco : " and
     * DASUtil.formatSize(freeSpace) into one string. Because the result contains a \n, it shows as
     * two lines only where line breaks are honoured. freeSpace is a boxed Long handed straight to
     * DASUtil, so what a null does is decided there.
     */
    public static String getMessageDiskSpace(Long freeSpace){
        return "Não tem espaço em diso suficiente, necessita no minimo 3GB livre apaga arquivos para liberar espaço antes de gravar.\n"+"Espaço em Disco : "+DASUtil.formatSize(freeSpace);
    }
    /**
     * Same words as the label inside getMessageDiskSpace, but the method spells its own copy with
     * " : " added instead of using this field.
     */
    public static final String DISK_SPACE = "Espaço em Disco";
    public static final String ERROR_DISK_SPACE_TITLE = "Espaço em Disco Insuficiente";

    public static final String REU = "Réu";
    public static final String LAWYER_REU = "Advogado(a) Réu";
    public static final String LAWYER_AUTOR = "Advogado(a) Autor";
    public static final String AUTHOR = "Autor";
    public static final String WITNESS = "Testemunha";
    public static final String DECLARANT = "Declarante";
    public static final String PROMOTOR = "Promotor(a)";
    public static final String TYPE = "Tipo";
    public static final String TERM = "Termo";
    /**
     * The RECORDING_INSTRUCTIONS fields read as one sequence by suffix. Suffix 0 is a dashed rule,
     * 1 a heading, and 2 to 6 carry steps 1 to 5, so the printed step number runs one behind the
     * suffix. Suffix 7 is an unnumbered note, so 8 and 9 carry steps 6 and 7, two behind.
     * Inserting a step means renumbering both the strings and the following constants.
     */
    public static final String RECORDING_INSTRUCTIONS_0 = "-----------------------------------------------------------------";
    public static final String RECORDING_INSTRUCTIONS_1 = "Instruções de Gravação: ";
    public static final String RECORDING_INSTRUCTIONS_2 = "1 - Clique no botão vermelho ao lado para iniciar a gravação; ";
    public static final String RECORDING_INSTRUCTIONS_3 = "2 - Selecione o Participante que vai falar; ";
    public static final String RECORDING_INSTRUCTIONS_4 = "3 - Informe o assunto a ser falado(Opcional); ";
    public static final String RECORDING_INSTRUCTIONS_5 = "4 - Clique em Inicio para registrar o momento de sua fala; ";
    public static final String RECORDING_INSTRUCTIONS_6 = "5 - Ao concluir a fala clique em fim. ";
    public static final String RECORDING_INSTRUCTIONS_7 = "**Repita os passos 2 a 5 para registrar quem fala e o assunto";
    public static final String RECORDING_INSTRUCTIONS_8 = "6 - Clique em terminar a gravação";
    public static final String RECORDING_INSTRUCTIONS_9 = "7 - Grave a audiência em CD/DVD";
    
    /**
     * Heads a second list held in suffixes 11 to 16. Suffix 12 has no number of its own because it
     * continues the sentence begun in 11; its leading spaces indent it under that line.
     */
    public static final String RECORDING_INSTRUCTIONS_10 = "Sugestões de Gravação e Armazenamento";
    public static final String RECORDING_INSTRUCTIONS_11 = "1 - No inicio da gravação falar o numero do processo";
    public static final String RECORDING_INSTRUCTIONS_12 = "      o nome das partes e confirmar o nome;";
    public static final String RECORDING_INSTRUCTIONS_13 = "2 - Solicitar que falem alto e em bom som;";
    public static final String RECORDING_INSTRUCTIONS_14 = "3 - Não conversar em paralelo durante um depoimento;";
    public static final String RECORDING_INSTRUCTIONS_15 = "4 - Distribuir apenas áudio para o advogado(a);";
    public static final String RECORDING_INSTRUCTIONS_16 = "5 - Se for policial/oficial/menor não gravar o rosto;";
    
    public static final String INSTRUCTION = "Instrução";
    public static final String AND = "e";
    public static final String JUDGEMENT = "Julgamento";
    public static final String CONCILIATION = "Conciliação";
    public static final String ACAREATION = "Acareação";
    public static final String OTHER = "Outro";
    public static final String NUMBER = "Número";
    public static final String PARTICIPANTS = "Participantes";
    public static final String SYSTEMS_SETTINGS_ERROR = "Configurar o Sistema antes de Utilizar-lo";
    public static final String EDIT = "Alterar";
    public static final String GENERATE = "Gerar";
    public static final String MANUAL = "Manual";
    public static final String SYSTEM = "Sistema";
    /**
     * Holds "Ajuda" (Help) although it sits beside the ABOUT_FORM lines that fill the about box.
     */
    public static final String ABOUT = "Ajuda";
    /**
     * ABOUT_FORM_1 to 8 are heading and credit lines shown one per line. ABOUT_FORM_9 to
     * ABOUT_FORM_13 are a single notice broken into five strings, each ending mid-sentence, so
     * they only make sense shown together and in order.
     */
    public static final String ABOUT_FORM_1 = "Desenvolvimento: ";
    public static final String ABOUT_FORM_2 = "Exemplo Sistemas ";
    public static final String ABOUT_FORM_3 = "www.exemplosistemas.example";
    public static final String ABOUT_FORM_4 = "EPX: Entidade Parceira Exemplo";
    public static final String ABOUT_FORM_5 = "www.epx.example ";
    public static final String ABOUT_FORM_6 = "Créditos:";
    public static final String ABOUT_FORM_7 = "Dr. Fulano Exemplo";
    public static final String ABOUT_FORM_8 = "Dr. Beltrano Modelo";
    public static final String ABOUT_FORM_9 = "Atenção: Este programa é protegido por leis de direitos autorais";
    public static final String ABOUT_FORM_10 = "e tratados comerciais. A reprodução ou a distribuição de";
    public static final String ABOUT_FORM_11 = "qualquer parte do mesmo sem prévia autorização, pode resultar";
    public static final String ABOUT_FORM_12 = "em penalidades civis e criminais severas, e será processada";
    public static final String ABOUT_FORM_13 = "ate a extensão máxima permitida por lei.";


    /**
     * The labels from here to ITALIC name editing, saving, printing and formatting actions
     * (alignment, size, bold, underline, italic, image insertion) for a text document.
     */
    public static final String FINISH = "Finalizar";
    public static final String INSTRUCTIONS = "Instruções";
    public static final String SIGNATURES = "Assinaturas";
    public static final String SAVE = "Salvar";
    public static final String LEFT_JUSTIFY = "Esquerda";
    public static final String RIGHT_JUSTIFY = "Direita";

    public static final String SIZE = "Tamanho";
    public static final String CENTER_JUSTIFY = "Centralizar";
    public static final String BOLD = "Negrito";
    public static final String PRINT = "Imprimir";
    public static final String UNDERLINE = "Sublinhar";
    public static final String IMAGE = "Inserir Imagen";
    public static final String ITALIC = "Italico";
    /**
     * Holds a space and an HTML line break rather than words. Inserted into HTML text, it yields a
     * blank line instead of a visible "not informed" label.
     */
    public static final String NOT_INFORMED = " <br>";
    /**
     * Tells the user to pick only the session's folder, not a file inside it, before clicking
     * "Abrir".
     */
    public static final String OPEN_SESSION = "Selecione APENAS A PASTA da audiência e clique em abrir:";

    public static final String BURN_CD = "Gravar Audiência em CD, DVD ou PenDrive";
    /**
     * Names the button that COPYING_INSTRUCTIONS_1 tells the user to click, in the same upper-case
     * spelling, so renaming one means rewording the other.
     */
    public static final String COPY = "COPIAR AUDIÊNCIA";
    public static final String COPYING_INSTRUCTIONS_1 = "Para gravar em Mídia Removível ou em outro diretório, selecione o local abaixo e clique no botão COPIAR AUDIÊNCIA";
    public static final String OPEN_BURN_CD = "Sistema para gravar Audiência em Cd/DVD";
    public static final String START_RECORDING = "Iniciar Gravação";


}
